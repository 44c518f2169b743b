// Stand-in for Google Analytics' Tracker (play-services-analytics; no registry here serves it): the members the app calls; it sends nothing.
package com.google.android.gms.analytics;

import java.util.Map;

/**
 * A Google Analytics tracker.
 */
public class Tracker {

    Tracker() {
    }

    public void setScreenName(String screenName) {
    }

    public void set(String key, String value) {
    }

    public void send(Map<String, String> params) {
    }
}
