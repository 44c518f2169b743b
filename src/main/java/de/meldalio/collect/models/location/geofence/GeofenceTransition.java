/*
 * Three geofence transition kinds, each tied to lowercase text: Gson reads and writes that text
 * through SerializedName, and toString returns the same text, so ENTER prints as enter rather than
 * as its constant name.
 */
package de.meldalio.collect.models.location.geofence;

import com.google.gson.annotations.SerializedName;

public enum GeofenceTransition {
    @SerializedName("enter")    ENTER       ("enter"),
    @SerializedName("periodic") PERIODIC    ("periodic"),
    @SerializedName("exit")     EXIT        ("exit");

    private final String mValue;

    GeofenceTransition(final String toString) {
        mValue = toString;
    }

    @Override
    public final String toString() {
        return mValue;
    }
}
