/*
 * Unchecked exception whose errorCode shows how it was built: 0 from the no-argument constructor,
 * 2 when a message is given.
 */
package com.meldalio.oneapp.hgwcore.speedport;

public class FeatureException extends RuntimeException {

    public int errorCode = 0;

    public FeatureException() {
        super("FeatureException: ");
    }

    public FeatureException(String message) {
        super("FeatureException: " + message);
        errorCode = 2;
    }
}
