package de.meldalio.collect.android.consumer.geocoding;

/** The device has no geocoder backend. */
public class GeocoderException extends Exception {
    public GeocoderException(String message) {
        super(message);
    }
}
