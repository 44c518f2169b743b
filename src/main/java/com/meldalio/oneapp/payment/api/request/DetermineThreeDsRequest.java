package com.meldalio.oneapp.payment.api.request;

import java.io.Serializable;

/**
 * Asks the payment backend whether a card's payment needs the 3-D Secure step.
 */
public class DetermineThreeDsRequest implements Serializable {

    protected String nonce;

    public DetermineThreeDsRequest(String nonce) {
        this.nonce = nonce;
    }

    public String getNonce() {
        return nonce;
    }
}
