package app.core;

import android.content.Context;

import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;

/**
 * The Google Analytics back end: an event goes to the app's tracker with its category and
 * action, a screen view as the tracker's screen. Of the user properties only the user id, the
 * encoded e-mail, goes to Google Analytics.
 */
public class GoogleAnalyticsManager implements TrackingHelper {

    private final Tracker tracker;

    public GoogleAnalyticsManager(Context context) {
        this.tracker = GoogleAnalytics.getInstance(context).newTracker(context.getString(R.string.ga_trackingId));
    }

    @Override
    public void track(Hit hit) {
        if (hit.type == Hit.Type.SCREEN) {
            tracker.setScreenName(hit.action);
            tracker.send(new HitBuilders.ScreenViewBuilder().build());
        } else {
            tracker.send(new HitBuilders.EventBuilder().setCategory(hit.category).setAction(hit.action).build());
        }
    }

    @Override
    public void setLoggedIn(boolean loggedIn) {
    }

    @Override
    public void setProfileComplete(boolean complete) {
    }

    @Override
    public void setContactComplete(boolean complete) {
    }

    @Override
    public void setEmailIdentity(String encodedEmail, String email) {
        tracker.set("&uid", encodedEmail);
    }
}
