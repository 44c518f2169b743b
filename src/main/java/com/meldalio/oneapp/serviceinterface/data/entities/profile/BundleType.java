package com.meldalio.oneapp.serviceinterface.data.entities.profile;

import com.google.gson.annotations.SerializedName;

/**
 * The kind of a bundle of the profile.
 */
public enum BundleType {
    @SerializedName("magenta1") MAGENTA_1,
    @SerializedName("standard") STANDARD
}
