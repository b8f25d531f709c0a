package com.google.firebase.a;

/**
 * Stand-in for a Firebase event: it carries one payload.
 */
public class a<T> {
    private final T payload;

    public a(T payload) {
        this.payload = payload;
    }

    /** The payload. */
    public T b() {
        return payload;
    }
}
