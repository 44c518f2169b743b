package com.meldalio.oneapp.payment.api.response;

import java.io.Serializable;

/**
 * Whether a card's payment needs the 3-D Secure step.
 */
public class DetermineThreeDsResponse implements Serializable {

    protected boolean threeDsRequired;

    public boolean isThreeDsRequired() {
        return threeDsRequired;
    }
}
