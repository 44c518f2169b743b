package de.meldalio.collect.android.collector.context.usecase.location;

/** Location was requested without a location permission. */
public class LocationPermissionNotGrantedException extends SecurityException {
    public LocationPermissionNotGrantedException() {
        super("location permission not granted");
    }
}
