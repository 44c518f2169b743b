package com.meldalio.oneapp.serviceinterface.data.entities.profile;

/**
 * The request body that resets the TV PIN of a profile.
 */
public class TvPinReset {
}
