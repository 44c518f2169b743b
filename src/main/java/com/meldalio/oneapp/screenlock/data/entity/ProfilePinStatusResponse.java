package com.meldalio.oneapp.screenlock.data.entity;

/**
 * Whether the profile asks for a profile PIN, and whether one is set.
 */
public class ProfilePinStatusResponse {

    private boolean profilePinRequired;

    private boolean profilePinSet;

    public boolean isProfilePinRequired() {
        return profilePinRequired;
    }

    public boolean isProfilePinSet() {
        return profilePinSet;
    }
}
