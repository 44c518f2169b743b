package app.core;

/**
 * The back end that every configuration has: writes each hit, with its parameter map, and each
 * user property to the app's log.
 */
public class AnalyticsMapTracker implements TrackingHelper {

    private static final String TAG = "AnalyticsMapTracker";

    @Override
    public void track(Hit hit) {
        Logger.d(TAG, hit.toString());
    }

    @Override
    public void setLoggedIn(boolean loggedIn) {
        Logger.d(TAG, "logged_in " + loggedIn);
    }

    @Override
    public void setProfileComplete(boolean complete) {
        Logger.d(TAG, "profile_complete " + complete);
    }

    @Override
    public void setContactComplete(boolean complete) {
        Logger.d(TAG, "contact_complete " + complete);
    }

    @Override
    public void setEmailIdentity(String encodedEmail, String email) {
        Logger.d(TAG, "user " + encodedEmail);
    }
}
