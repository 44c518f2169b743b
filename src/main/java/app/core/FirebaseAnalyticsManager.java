package app.core;

import android.content.Context;
import android.os.Bundle;

import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.Map;

/**
 * The Firebase back end: an event goes to Firebase under its action, with the category and the
 * parameters; a screen view as Firebase's screen_view event. The user properties go to Firebase
 * as user properties, the user id as the encoded e-mail.
 */
public class FirebaseAnalyticsManager implements TrackingHelper {

    private final FirebaseAnalytics firebaseAnalytics;

    public FirebaseAnalyticsManager(Context context) {
        this.firebaseAnalytics = FirebaseAnalytics.getInstance(context);
    }

    @Override
    public void track(Hit hit) {
        Bundle params = new Bundle();
        for (Map.Entry<String, String> param : hit.params.entrySet()) {
            params.putString(param.getKey(), param.getValue());
        }
        if (hit.type == Hit.Type.SCREEN) {
            params.putString(FirebaseAnalytics.Param.SCREEN_NAME, hit.action);
            params.putString(FirebaseAnalytics.Param.SCREEN_CLASS, hit.category);
            firebaseAnalytics.logEvent(FirebaseAnalytics.Event.SCREEN_VIEW, params);
        } else {
            params.putString("category", hit.category);
            firebaseAnalytics.logEvent(hit.action, params);
        }
    }

    @Override
    public void setLoggedIn(boolean loggedIn) {
        firebaseAnalytics.setUserProperty("logged_in", String.valueOf(loggedIn));
    }

    @Override
    public void setProfileComplete(boolean complete) {
        firebaseAnalytics.setUserProperty("profile_complete", String.valueOf(complete));
    }

    @Override
    public void setContactComplete(boolean complete) {
        firebaseAnalytics.setUserProperty("contact_complete", String.valueOf(complete));
    }

    @Override
    public void setEmailIdentity(String encodedEmail, String email) {
        firebaseAnalytics.setUserId(encodedEmail);
    }
}
