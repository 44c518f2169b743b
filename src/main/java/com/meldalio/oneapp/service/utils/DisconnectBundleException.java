package com.meldalio.oneapp.service.utils;

import java.util.List;

/**
 * Raised when services of a bundle could not be disconnected; names those services.
 */
public class DisconnectBundleException extends RuntimeException {

    public final List<String> failedServiceNames;

    public DisconnectBundleException(List<String> failedServiceNames) {
        this.failedServiceNames = failedServiceNames;
    }
}
