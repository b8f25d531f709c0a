package com.google.android.gms.measurement.b;

import android.content.Context;

import com.google.android.gms.measurement.AppMeasurement;

/**
 * Stand-in for the process's measurement service: made once, with the options of its first
 * caller, and holding the AppMeasurement it hands out.
 */
public class ay {
    private static volatile ay service;
    private final AppMeasurement measurement;

    private ay(o options) {
        measurement = new AppMeasurement(options.dataCollectionDefaultEnabled);
    }

    public static ay a(Context context, o options) {
        if (service == null) {
            synchronized (ay.class) {
                if (service == null) {
                    service = new ay(options);
                }
            }
        }
        return service;
    }

    public AppMeasurement i() {
        return measurement;
    }
}
