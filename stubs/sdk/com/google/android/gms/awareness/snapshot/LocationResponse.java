// Stand-in for Play Services Awareness (not served by any registry; the Play Services app is not here): the members the data-collection SDK calls.
package com.google.android.gms.awareness.snapshot;

import android.location.Location;

/** The location of a snapshot. */
public class LocationResponse {

    private final Location location;

    public LocationResponse(Location location) {
        this.location = location;
    }

    public Location getLocation() {
        return location;
    }
}
