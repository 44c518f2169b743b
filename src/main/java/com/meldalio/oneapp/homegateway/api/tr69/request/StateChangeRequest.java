/*
 * Wraps a single state string that only the constructor sets.
 */
package com.meldalio.oneapp.homegateway.api.tr69.request;

public class StateChangeRequest {
    private String state;

    public StateChangeRequest(String state) {
        this.state = state;
    }
}
