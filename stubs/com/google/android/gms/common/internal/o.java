package com.google.android.gms.common.internal;

/**
 * Stand-in for the Google Play services precondition helper that the analytics connector calls.
 */
public final class o {

    /** Returns the reference, or throws NullPointerException when it is null. */
    public static <T> T a(T reference) {
        if (reference == null) {
            throw new NullPointerException("null reference");
        }
        return reference;
    }
}
