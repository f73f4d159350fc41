/*
 * Stand-in for Google Analytics' Tracker. There is no analytics service to send hits to, so a
 * hit is only written to the log.
 */
package com.google.android.gms.analytics;

import android.util.Log;

import java.util.Map;

public class Tracker {

    private final String trackingId;

    Tracker(String trackingId) {
        this.trackingId = trackingId;
    }

    public void send(Map<String, String> hit) {
        Log.d("GoogleAnalytics", trackingId + " " + hit);
    }
}
