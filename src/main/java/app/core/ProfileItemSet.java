package app.core;

import com.meldalio.oneapp.service.data.entities.profile.Profile;

/**
 * The services of a profile that a dashboard list shows.
 */
public class ProfileItemSet {

    public final Profile profile;

    public ProfileItemSet(Profile profile) {
        this.profile = profile;
    }
}
