package com.meldalio.oneapp.serviceinterface.data;

import com.meldalio.oneapp.service.data.entities.profile.Profile;

/** What the app keeps of the signed-in customer's profile. */
public interface IServicePreferences {

    /** The stored profile, or null when none is stored. */
    Profile getProfileFromPrefs();

    String getProfileId();

    /** Whether the profile's contact data (e-mail) has been verified. */
    boolean isProfileVerified();
}
