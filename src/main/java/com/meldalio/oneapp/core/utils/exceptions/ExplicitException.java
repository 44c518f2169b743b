package com.meldalio.oneapp.core.utils.exceptions;

/**
 * An error that the backend names explicitly: its code and its message.
 */
public class ExplicitException extends RuntimeException {

    private final Integer code;

    public ExplicitException(Integer code, String message) {
        super(message);
        this.code = code;
    }

    public Integer getCode() {
        return code;
    }
}
