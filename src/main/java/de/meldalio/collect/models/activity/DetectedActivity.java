/*
 * Activity kinds; each @SerializedName makes Gson read and write the constant as the lowercase
 * string shown instead of its Java name.
 */
package de.meldalio.collect.models.activity;

import com.google.gson.annotations.SerializedName;

public enum DetectedActivity {
    @SerializedName("in_vehicle") IN_VEHICLE,
    @SerializedName("on_bicycle") ON_BICYCLE,
    @SerializedName("on_foot") ON_FOOT,
    @SerializedName("still") STILL,
    @SerializedName("unknown") UNKNOWN,
    @SerializedName("tilting") TILTING,
    @SerializedName("walking") WALKING,
    @SerializedName("running") RUNNING
}
