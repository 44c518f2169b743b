package de.meldalio.android.connectivitymanagement.exceptions;

/**
 * A WISPr reply of a hotspot gateway could not be read.
 */
public class WisprParsingException extends Exception {
    public WisprParsingException(final String message) {
        super(message);
    }

    public WisprParsingException(final Throwable cause) {
        super(cause);
    }
}
