/*
 * Unchecked exception with a message prefixed "SpeedPortException: ", or, from the int
 * constructor, a code with a null message; code otherwise stays 0.
 */
package com.meldalio.oneapp.hgwcore.speedport;

public class SpeedportException extends RuntimeException {

    private int code = 0;

    public SpeedportException() {
        super("SpeedPortException: ");
    }

    public SpeedportException(String message) {
        super("SpeedPortException: " + message);
    }

    public SpeedportException(int code) {
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
