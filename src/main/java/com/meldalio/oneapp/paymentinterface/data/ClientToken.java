package com.meldalio.oneapp.paymentinterface.data;

/**
 * The card processor's client token that the payment backend hands out.
 */
public class ClientToken {

    private String clientToken;

    public String getClientToken() {
        return clientToken;
    }
}
