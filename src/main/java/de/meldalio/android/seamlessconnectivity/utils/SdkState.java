package de.meldalio.android.seamlessconnectivity.utils;

/** The SDK's life cycle: initialized by init, started by start. */
public enum SdkState {
    INITIALIZED,
    STARTED
}
