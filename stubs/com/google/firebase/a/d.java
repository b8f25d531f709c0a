package com.google.firebase.a;

import java.util.concurrent.Executor;

/**
 * Stand-in for Firebase's event subscriber, handed in by the caller of the analytics connector.
 */
public interface d {

    /** Has the handler called, through the executor, for each event of the given type. */
    <T> void a(Class<T> type, Executor executor, b<T> handler);
}
