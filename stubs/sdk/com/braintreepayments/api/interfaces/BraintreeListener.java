// Stand-in for the card processor's client SDK (a payment service, not rebuilt): what the client tells
// the screen that holds it.
package com.braintreepayments.api.interfaces;

public interface BraintreeListener {
}
