package com.google.firebase.a;

/**
 * Stand-in for Firebase's event handler, as a subscriber takes it.
 */
public interface b<T> {

    void a(a<T> event);
}
