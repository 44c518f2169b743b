/*
 * Holds the app-wide status read by the launcher: force-update details, maintenance mode, a
 * PTR-disabled flag and a monitor config timestamp. Only getters exist, and this class never
 * assigns a field, so any field not set elsewhere reads as null, false or 0.
 */
package com.meldalio.oneapp.launcher.data.entity;

public class AppStatus {

    protected ForceUpdate forceUpdate;

    protected MaintenanceMode maintenanceMode;

    protected boolean isPTRDisabled;

    private long apiMonitorConfigTimeStamp;

    /**
     * @return forceUpdate
     */
    public ForceUpdate getForceUpdate() {
        return forceUpdate;
    }

    /**
     * @return maintenanceMode
     */
    public MaintenanceMode getMaintenanceMode() {
        return maintenanceMode;
    }

    /**
     * @return apiMonitorConfigTimeStamp
     */
    public long getApiMonitorConfigTimeStamp() {
        return apiMonitorConfigTimeStamp;
    }

    public boolean isPTRDisabled() {
        return isPTRDisabled;
    }
}
