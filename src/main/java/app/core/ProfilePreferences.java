package app.core;

import com.meldalio.oneapp.service.data.entities.profile.Profile;
import com.meldalio.oneapp.serviceinterface.data.IServicePreferences;

/**
 * The signed-in customer's profile as the app keeps it in memory. Until a profile is stored (and
 * marked verified) there is none, and it counts as not verified.
 */
public class ProfilePreferences implements IServicePreferences {

    private Profile profile;
    private boolean verified;

    public synchronized void setProfile(Profile profile, boolean verified) {
        this.profile = profile;
        this.verified = verified;
    }

    @Override
    public synchronized Profile getProfileFromPrefs() {
        return profile;
    }

    @Override
    public synchronized String getProfileId() {
        return profile == null ? null : profile.getId();
    }

    @Override
    public synchronized boolean isProfileVerified() {
        return verified;
    }
}
