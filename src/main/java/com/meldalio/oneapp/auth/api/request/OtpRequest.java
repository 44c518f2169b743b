package com.meldalio.oneapp.auth.api.request;

/**
 * Body of a one-time PIN call: the flow it is for (LOGIN, REGISTRATION, AUTO_LOGIN), the channel
 * (SMS, EMAIL), the phone number or e-mail address, and, to check it, the PIN.
 */
public class OtpRequest {

    private final String flow;
    private final String channel;
    private final String address;
    private final String pin;

    public OtpRequest(String flow, String channel, String address, String pin) {
        this.flow = flow;
        this.channel = channel;
        this.address = address;
        this.pin = pin;
    }
}
