package com.meldalio.oneapp.serviceinterface.data.entities.profile;

/**
 * The backend's answer on the TV PIN of a profile.
 */
public class TvPinStatus {
}
