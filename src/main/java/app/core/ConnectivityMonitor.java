package app.core;

/**
 * The in-flight settings of the CMS configuration: the feature's switch and flight networks, and
 * how a flight session is tracked.
 */
public interface ConnectivityMonitor {

    FeatureToggle getInFlightCmsSettings();

    InFlightSessionTrackingSettings getInFlightSessionTrackingSettings();
}
