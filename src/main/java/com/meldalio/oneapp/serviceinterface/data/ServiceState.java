package com.meldalio.oneapp.serviceinterface.data;

/**
 * The state a service list is in.
 */
public enum ServiceState {
    LOADING,
    PROCESSING,
    DONE,
    ERROR
}
