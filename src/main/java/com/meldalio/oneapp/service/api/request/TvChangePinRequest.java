package com.meldalio.oneapp.service.api.request;

/**
 * Request body of ManageServicesApi.changeTvPin (and its variants).
 */
public class TvChangePinRequest {

    /** The new main PIN. */
    private final String pin;

    public TvChangePinRequest(String pin) {
        this.pin = pin;
    }

    public String getPin() {
        return pin;
    }
}
