package app.core;

import com.appdynamics.eumagent.runtime.Instrumentation;

/**
 * The AppDynamics back end: every hit leaves a breadcrumb (its type, category and action, no
 * parameters) for the crash and session reports; the user properties go as user data, the
 * user as the encoded e-mail.
 */
public class AppDynamicsTracker implements TrackingHelper {

    @Override
    public void track(Hit hit) {
        Instrumentation.leaveBreadcrumb(hit.type + " " + hit.category + "/" + hit.action);
    }

    @Override
    public void setLoggedIn(boolean loggedIn) {
        Instrumentation.setUserData("logged_in", String.valueOf(loggedIn));
    }

    @Override
    public void setProfileComplete(boolean complete) {
        Instrumentation.setUserData("profile_complete", String.valueOf(complete));
    }

    @Override
    public void setContactComplete(boolean complete) {
        Instrumentation.setUserData("contact_complete", String.valueOf(complete));
    }

    @Override
    public void setEmailIdentity(String encodedEmail, String email) {
        Instrumentation.setUserData("user", encodedEmail);
    }
}
