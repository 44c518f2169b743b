package app.core;

/**
 * The in-flight feature's settings, through the provider of its CMS module.
 */
public class InFlightInteractor {

    private final ConnectivityMonitor provider;

    public InFlightInteractor(ConnectivityMonitor provider) {
        this.provider = provider;
    }

    public ConnectivityMonitor getProvider() {
        return provider;
    }
}
