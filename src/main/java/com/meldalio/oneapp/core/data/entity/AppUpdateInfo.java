package com.meldalio.oneapp.core.data.entity;

/**
 * What is new in an app version, as the backend answers it. An empty instance (no version) stands
 * for "nothing to show".
 */
public class AppUpdateInfo {

    protected String version;

    protected String title;

    protected String description;

    public String getVersion() {
        return version;
    }

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }
}
