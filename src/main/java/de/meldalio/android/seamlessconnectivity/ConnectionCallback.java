package de.meldalio.android.seamlessconnectivity;

/** Answers a one-time question about the connection. */
public interface ConnectionCallback<T> {
    void onConnectionStatusResolved(T value);
}
