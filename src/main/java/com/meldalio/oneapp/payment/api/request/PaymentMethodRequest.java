package com.meldalio.oneapp.payment.api.request;

import com.meldalio.oneapp.core.data.entity.PaymentMethodType;
import com.meldalio.oneapp.coreinterface.data.IPaymentMethodRequest;

import java.io.Serializable;

import app.core.BillingAddress;

/**
 * A payment method sent to the payment backend: a card by the card processor's one-time
 * reference, with its billing address, whether to store it and make it the default, and the
 * nonce of its 3-D Secure step.
 */
public class PaymentMethodRequest implements IPaymentMethodRequest, Serializable {

    protected PaymentMethodType type;
    protected String oneTimeUseReference;
    protected String threeDsNonce;
    protected BillingAddress billingAddress;
    protected boolean storePaymentMethod;
    protected boolean preferred;

    public PaymentMethodRequest() {
    }

    public PaymentMethodRequest(PaymentMethodType type, String oneTimeUseReference, BillingAddress billingAddress) {
        this.type = type;
        this.oneTimeUseReference = oneTimeUseReference;
        this.billingAddress = billingAddress;
    }

    public PaymentMethodType getType() {
        return type;
    }

    public String getOneTimeUseReference() {
        return oneTimeUseReference;
    }

    public String get3DsNonce() {
        return threeDsNonce;
    }

    public void set3DsNonce(String threeDsNonce) {
        this.threeDsNonce = threeDsNonce;
    }

    public BillingAddress getBillingAddress() {
        return billingAddress;
    }

    public boolean isStorePaymentMethod() {
        return storePaymentMethod;
    }

    public void setStorePaymentMethod(boolean storePaymentMethod) {
        this.storePaymentMethod = storePaymentMethod;
    }

    public boolean isPreferred() {
        return preferred;
    }

    public void setPreferred(boolean preferred) {
        this.preferred = preferred;
    }
}
