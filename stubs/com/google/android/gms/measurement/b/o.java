package com.google.android.gms.measurement.b;

import android.os.Bundle;

/**
 * Stand-in for the measurement start-up options, read from the bundle the analytics connector
 * builds.
 */
public final class o {
    final boolean dataCollectionDefaultEnabled;

    private o(boolean dataCollectionDefaultEnabled) {
        this.dataCollectionDefaultEnabled = dataCollectionDefaultEnabled;
    }

    /** Data collection is on unless the bundle turns it off. */
    public static o a(Bundle bundle) {
        return new o(bundle.getBoolean("dataCollectionDefaultEnabled", true));
    }
}
