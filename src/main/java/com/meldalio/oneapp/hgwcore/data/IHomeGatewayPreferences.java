package com.meldalio.oneapp.hgwcore.data;

/**
 * The home router's stored values: the router password of each router (by serial), the device
 * groups' configuration, the name the user gave each router (by serial), the name and
 * icon the user gave each device of the home network (by MAC address).
 */
public interface IHomeGatewayPreferences {

    String getGatewayPassword(String cpeSerial);

    void storeGatewayPassword(String cpeSerial, String password);

    String getHgwDeviceGroupsConfiguration();

    void storeHgwDeviceGroupsConfiguration(String configuration);

    /** When the router's state was last read (ms), 0 if never. */
    long lastUpdatedTimeOf(String cpeSerial);

    void storeLastUpdatedTime(String cpeSerial, long time);

    String getGatewayName(String cpeSerial);

    void storeGatewayName(String cpeSerial, String name);

    String getDeviceName(String macAddress);

    int getDeviceIcon(String macAddress);

    void storeDevice(String macAddress, String name, int icon);
}
