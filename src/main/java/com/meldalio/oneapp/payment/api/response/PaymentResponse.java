package com.meldalio.oneapp.payment.api.response;

import java.io.Serializable;

/**
 * The backend's answer to a payment or to its 3-D Secure step: the payment's id and status
 * ("PAID", "UNPAID", "THREE_DS_REQUIRED", "REDIRECT"), and for a redirect the page to pay on.
 */
public class PaymentResponse implements Serializable {

    public static final String PAID = "PAID";
    public static final String THREE_DS_REQUIRED = "THREE_DS_REQUIRED";
    public static final String REDIRECT = "REDIRECT";

    private String id;
    private String status;
    private String redirectUrl;

    public String getId() {
        return id;
    }

    public String getStatus() {
        return status;
    }

    public String getRedirectUrl() {
        return redirectUrl;
    }
}
