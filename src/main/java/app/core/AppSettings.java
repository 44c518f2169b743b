package app.core;

/**
 * The app's own settings that the analytics and the screen lock read.
 */
public class AppSettings {

    /** Where the campaigns keep their A/B conversion events; set by the component that makes it. */
    public FeatureManager.Store preferences;
}
