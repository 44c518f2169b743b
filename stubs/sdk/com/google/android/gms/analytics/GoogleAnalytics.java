// Stand-in for Google Analytics' GoogleAnalytics (play-services-analytics; no registry here serves it): the members the app calls.
package com.google.android.gms.analytics;

import android.content.Context;

/**
 * The Google Analytics client of the app: hands out trackers.
 */
public final class GoogleAnalytics {

    private static GoogleAnalytics instance;

    private GoogleAnalytics() {
    }

    public static synchronized GoogleAnalytics getInstance(Context context) {
        if (instance == null) {
            instance = new GoogleAnalytics();
        }
        return instance;
    }

    public Tracker newTracker(String trackingId) {
        return new Tracker();
    }
}
