// Stand-in for the card processor's client SDK (a payment service, not rebuilt): an authorization
// that the client does not take.
package com.braintreepayments.api.exceptions;

public class InvalidArgumentException extends Exception {
    public InvalidArgumentException(String message) {
        super(message);
    }
}
