package app.core;

/** Switches the seamless connectivity SDK on and off for the app. */
public interface ConnectivityServiceInterface {
    /** Starts the SDK with the CMS settings; false when the CMS has the feature off or no settings. */
    boolean enable();

    /** Stops the SDK. */
    void disable();

    boolean isRunning();
}
