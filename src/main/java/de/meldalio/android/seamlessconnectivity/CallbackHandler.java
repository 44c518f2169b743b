package de.meldalio.android.seamlessconnectivity;

/** A registered SDK callback; deregister stops it from being called. */
public interface CallbackHandler {
    void deregister();
}
