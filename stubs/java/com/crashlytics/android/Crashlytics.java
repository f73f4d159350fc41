/*
 * Stand-in for Crashlytics (Fabric; no longer served by a registry). There is no crash-report
 * service here, so a reported exception is written to the log.
 */
package com.crashlytics.android;

import android.util.Log;

public class Crashlytics {

    public static void logException(Throwable throwable) {
        Log.e("Crashlytics", "non-fatal", throwable);
    }
}
