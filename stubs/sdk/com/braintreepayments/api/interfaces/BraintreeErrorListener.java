// Stand-in for the card processor's client SDK (a payment service, not rebuilt): told that a call
// failed.
package com.braintreepayments.api.interfaces;

public interface BraintreeErrorListener extends BraintreeListener {
    void onError(Exception error);
}
