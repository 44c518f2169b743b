package com.meldalio.oneapp.serviceinterface.data.entities.profile;

/**
 * The signed-in customer's profile.
 */
public interface IProfile {
}
