/*
 * Unchecked exception holding a private errorCode: 0 by default, 1 when built with a message, or
 * the caller's value through the int constructor, which leaves the message null.
 */
package com.meldalio.oneapp.hgwcore.speedport;

public class ProtocolException extends RuntimeException {
    private int errorCode = 0;

    public ProtocolException(int errorCode) {
        super();
        this.errorCode = errorCode;
    }

    public ProtocolException() {
        super("ProtocolException: ");
    }

    public ProtocolException(String message) {
        super("ProtocolException: " + message);
        this.errorCode = 1;
    }
}
