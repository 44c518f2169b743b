package com.meldalio.oneapp.launcher.data.entity;

/**
 * Global maintenance flag with the text the block screen shows. When a field is not set, active is
 * false and the strings are null.
 */
public class MaintenanceMode {

    protected boolean active;

    protected String title;

    protected String description;

    public boolean isActive() {
        return active;
    }

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }
}
