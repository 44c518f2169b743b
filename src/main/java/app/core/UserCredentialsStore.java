package app.core;

/** The device's connectivity state (Wi-Fi, network), as the home screen's builder hands it on. */
public interface UserCredentialsStore {
}
