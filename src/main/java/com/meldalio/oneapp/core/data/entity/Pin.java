package com.meldalio.oneapp.core.data.entity;

import java.io.Serializable;

/**
 * A PIN the customer enters, as the backend verifies or changes it: what it is for (its context),
 * the kind of service it belongs to and that service's identifier; a one-time password sent for it
 * (otp) and the nonce the backend hands back once it is verified.
 */
public class Pin implements Serializable {

    /** What the PIN is asked for. */
    public enum Context {
        SERVICE,
        IDENTITY_CONFIRMATION,
        CALL_LIST,
        ITEMIZED_BILL_DOWNLOAD
    }

    /** The kind of service whose identifier the PIN goes with. */
    public enum ServiceType {
        PHONE_NUMBER,
        INTERNET_ACCOUNT,
        TV_ACCOUNT,
        MOBILE_INTERNET,
        ACCOUNT
    }

    protected Context context;
    protected ServiceType serviceType;
    protected String identifier;
    protected String personalId;
    protected String otp;
    protected String nonce;

    public Pin() {
    }

    public Pin(Context context, ServiceType serviceType, String identifier) {
        this(context, serviceType, identifier, null);
    }

    public Pin(Context context, ServiceType serviceType, String identifier, String personalId) {
        this.context = context;
        this.serviceType = serviceType;
        this.identifier = identifier;
        this.personalId = personalId;
    }

    public Context getContext() {
        return context;
    }

    public ServiceType getServiceType() {
        return serviceType;
    }

    public String getIdentifier() {
        return identifier;
    }

    public String getPersonalId() {
        return personalId;
    }

    public String getOtp() {
        return otp;
    }

    public void setOtp(String otp) {
        this.otp = otp;
    }

    public String getNonce() {
        return nonce;
    }

    public void setNonce(String nonce) {
        this.nonce = nonce;
    }

    @Override
    public String toString() {
        return "Pin(" + context + ", " + serviceType + ")";
    }
}
