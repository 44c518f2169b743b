package app.core;

import android.content.Context;

import com.moengage.core.Properties;
import com.moengage.core.analytics.MoEAnalyticsHelper;

import java.util.Map;

/**
 * The MoEngage back end: every hit goes to MoEngage as an event named by its action, with the
 * category and the parameters as attributes; the user properties as user attributes, the
 * e-mail as the user's e-mail, for the campaigns.
 */
public class MoEngageManager implements TrackingHelper {

    private final Context context;

    public MoEngageManager(Context context) {
        this.context = context;
    }

    @Override
    public void track(Hit hit) {
        Properties properties = new Properties().addAttribute("category", hit.category);
        for (Map.Entry<String, String> param : hit.params.entrySet()) {
            properties.addAttribute(param.getKey(), param.getValue());
        }
        MoEAnalyticsHelper.INSTANCE.trackEvent(context, hit.action, properties);
    }

    @Override
    public void setLoggedIn(boolean loggedIn) {
        MoEAnalyticsHelper.INSTANCE.setUserAttribute(context, "logged_in", loggedIn);
    }

    @Override
    public void setProfileComplete(boolean complete) {
        MoEAnalyticsHelper.INSTANCE.setUserAttribute(context, "profile_complete", complete);
    }

    @Override
    public void setContactComplete(boolean complete) {
        MoEAnalyticsHelper.INSTANCE.setUserAttribute(context, "contact_complete", complete);
    }

    @Override
    public void setEmailIdentity(String encodedEmail, String email) {
        MoEAnalyticsHelper.INSTANCE.setEmailId(context, email);
    }
}
