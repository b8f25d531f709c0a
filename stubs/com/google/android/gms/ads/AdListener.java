package com.google.android.gms.ads;

/**
 * Stand-in for the ads SDK's ad listener: empty callbacks to override. It declares no fields, so
 * names used inside an anonymous listener still reach the enclosing class.
 */
public abstract class AdListener {

    /** The ad loaded. */
    public void a() {
    }

    /** The ad opened. */
    public void b() {
    }

    /** The ad closed. */
    public void c() {
    }

    /** The ad left the application. */
    public void d() {
    }

    public void onAdFailedToLoad(int errorCode) {
    }
}
