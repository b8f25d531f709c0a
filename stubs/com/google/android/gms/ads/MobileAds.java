package com.google.android.gms.ads;

import android.content.Context;

/**
 * Stand-in for the ads SDK's entry point: with no ad network there is nothing to initialise.
 */
public class MobileAds {

    /** Initialises the SDK for the given application id. */
    public static void a(Context context, String applicationId) {
    }
}
