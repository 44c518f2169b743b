package de.meldalio.collect.models.location.geofence;

import o.nw;

public enum GeofenceTransition {
    @nw(ˏ = "enter")    ENTER       ("enter"),
    @nw(ˏ = "periodic") PERIODIC    ("periodic"),
    @nw(ˏ = "exit")     EXIT        ("exit");

    private final String mValue;

    GeofenceTransition(final String toString) {
        mValue = toString;
    }

    /**
     * Returns the lowercase value, not the constant name, so valueOf(toString()) throws
     * IllegalArgumentException.
     */
    @Override
    public final String toString() {
        return mValue;
    }
}
