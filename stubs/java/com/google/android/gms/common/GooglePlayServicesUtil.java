/*
 * Stand-in for Google Play Services' GooglePlayServicesUtil. The stand-in services below (GCM,
 * analytics) are always present in this build, so the check reports SUCCESS.
 */
package com.google.android.gms.common;

import android.content.Context;

public class GooglePlayServicesUtil {

    public static int isGooglePlayServicesAvailable(Context context) {
        return ConnectionResult.SUCCESS;
    }
}
