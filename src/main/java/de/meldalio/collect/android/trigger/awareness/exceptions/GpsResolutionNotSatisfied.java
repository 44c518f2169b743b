package de.meldalio.collect.android.trigger.awareness.exceptions;

/** The location settings do not allow a high-accuracy fix. */
public class GpsResolutionNotSatisfied extends Exception {
    public GpsResolutionNotSatisfied() {
        super("gps resolution not satisfied");
    }
}
