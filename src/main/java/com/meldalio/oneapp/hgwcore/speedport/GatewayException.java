/*
 * Base for gateway errors; errorCode stays 0 unless the int constructor sets it, and that
 * constructor leaves the message null while the others prefix "GatewayException: ".
 */
package com.meldalio.oneapp.hgwcore.speedport;

public class GatewayException extends java.lang.RuntimeException {

    public int errorCode = 0;

    public GatewayException(int errorCode) {
        this.errorCode = errorCode;
    }

    public GatewayException() {
        super("GatewayException: ");
    }

    public GatewayException(String message) {
        super("GatewayException: " + message);
    }
}
