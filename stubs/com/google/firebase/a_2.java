package com.google.firebase;

/**
 * Stand-in for Firebase's data-collection change event: a says whether collection is now on.
 */
public class a_2 {
    public final boolean a;

    public a_2(boolean enabled) {
        a = enabled;
    }
}
