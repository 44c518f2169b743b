package com.meldalio.oneapp.service.api.response;

/**
 * Response of ManageServicesApi.getPukCode (and its variants).
 */
public class PukCodeResponse {

    private String pukCode;

    public String getPukCode() {
        return pukCode;
    }
}
