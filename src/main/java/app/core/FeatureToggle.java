package app.core;

import java.util.List;

/**
 * The in-flight module of the CMS configuration: whether the feature is on, and the names of the
 * flight networks. Off until a configuration turns it on.
 */
public class FeatureToggle {

    protected boolean enabled;

    protected List<String> flightssids;

    public boolean isEnabled() {
        return enabled;
    }

    public List<String> getflightssids() {
        return flightssids;
    }
}
