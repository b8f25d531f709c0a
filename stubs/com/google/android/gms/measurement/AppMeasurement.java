package com.google.android.gms.measurement;

/**
 * Stand-in for the measurement API the analytics connector drives: it keeps whether measurement
 * is on. No events are sent anywhere.
 */
public class AppMeasurement {
    private volatile boolean measurementEnabled;

    public AppMeasurement(boolean measurementEnabled) {
        this.measurementEnabled = measurementEnabled;
    }

    /** Turns measurement on or off. */
    public void a(boolean enabled) {
        measurementEnabled = enabled;
    }

    public boolean isMeasurementEnabled() {
        return measurementEnabled;
    }
}
