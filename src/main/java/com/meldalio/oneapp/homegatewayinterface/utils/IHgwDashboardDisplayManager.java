package com.meldalio.oneapp.homegatewayinterface.utils;

/** Which home router features a home's screens offer, by home id. */
public interface IHgwDashboardDisplayManager {
    boolean canEditMeshName(String homeId);

    boolean canEditDeviceName(String homeId);

    boolean canBlockDevice(String homeId);

    boolean canManageRuleWhitelist(String homeId);

    boolean canDeviceInternetBeToggled(String homeId);

    boolean canManageTimeRules(String homeId);

    boolean canManageTimeRulesWithoutHomeId(String homeId);

    boolean canSetUpMeshManualWithoutHomeId(String homeId);
}
