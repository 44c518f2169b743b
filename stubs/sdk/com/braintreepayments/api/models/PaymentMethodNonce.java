// Stand-in for the card processor's client SDK (a payment service, not rebuilt): a one-time reference
// to a payment method.
package com.braintreepayments.api.models;

import java.io.Serializable;

public abstract class PaymentMethodNonce implements Serializable {
    protected String mNonce;
    protected String mDescription;

    public String getNonce() {
        return mNonce;
    }

    public String getDescription() {
        return mDescription;
    }

    public abstract String getTypeLabel();
}
