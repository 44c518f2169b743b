/*
 * Unchecked exception whose message always starts with a fixed prefix that ends in a space;
 * passing "x" gives "UnConfiguredNetworkException x".
 */
package com.meldalio.oneapp.hgwcore.error;

public class UnConfiguredNetworkException extends RuntimeException {
    private static final String UN_CONFIGURED_NETWORK_EXCEPTION = "UnConfiguredNetworkException ";

    public UnConfiguredNetworkException() {
        super(UN_CONFIGURED_NETWORK_EXCEPTION);
    }

    public UnConfiguredNetworkException(String message) {
        super(UN_CONFIGURED_NETWORK_EXCEPTION + message);
    }
}
