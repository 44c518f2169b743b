package com.meldalio.oneapp.service.api.request;

/**
 * Request body of ManageServicesApi.changeValueAddedServiceState (and its variants): the state a
 * value-added service is switched to ("active"/"inactive").
 */
public class ValueAddedServiceStateRequest {

    private final String state;

    public ValueAddedServiceStateRequest(String state) {
        this.state = state;
    }

    public String getState() {
        return state;
    }
}
