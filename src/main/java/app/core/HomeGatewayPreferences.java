/*
 * Keeps the router area's small per-router and per-device values in the private shared preferences
 * file "hgw". Each value has its own key, built from a prefix and the router serial or the
 * device's MAC address. Reads return fixed defaults when a key was never written. Every store goes
 * through apply(), so reads see the new value at once while the disk write finishes in the
 * background.
 */
package app.core;

import android.content.Context;
import android.content.SharedPreferences;

import com.meldalio.oneapp.hgwcore.data.IHomeGatewayPreferences;

/**
 * The home router's stored values, in the app's shared preferences "hgw".
 */
public final class HomeGatewayPreferences implements IHomeGatewayPreferences {

    private final SharedPreferences preferences;

    public HomeGatewayPreferences(Context context) {
        preferences = context.getSharedPreferences("hgw", Context.MODE_PRIVATE);
    }

    @Override
    public String getGatewayPassword(String cpeSerial) {
        // Keys look like "password.<serial>", so routers with different serials never share a
        // value. Null means no password was stored for that serial.
        return preferences.getString("password." + cpeSerial, null);
    }

    @Override
    public void storeGatewayPassword(String cpeSerial, String password) {
        preferences.edit().putString("password." + cpeSerial, password).apply();
    }

    @Override
    public String getHgwDeviceGroupsConfiguration() {
        return preferences.getString("deviceGroups", null);
    }

    @Override
    public void storeHgwDeviceGroupsConfiguration(String configuration) {
        // One key holds this for all routers, unlike the per-serial keys around it.
        preferences.edit().putString("deviceGroups", configuration).apply();
    }

    @Override
    public long lastUpdatedTimeOf(String cpeSerial) {
        // Returns 0 when no time was stored for that serial.
        return preferences.getLong("updated." + cpeSerial, 0);
    }

    @Override
    public void storeLastUpdatedTime(String cpeSerial, long time) {
        preferences.edit().putLong("updated." + cpeSerial, time).apply();
    }

    @Override
    public String getGatewayName(String cpeSerial) {
        return preferences.getString("name." + cpeSerial, null);
    }

    @Override
    public void storeGatewayName(String cpeSerial, String name) {
        preferences.edit().putString("name." + cpeSerial, name).apply();
    }

    @Override
    public String getDeviceName(String macAddress) {
        return preferences.getString("deviceName." + macAddress, null);
    }

    @Override
    public int getDeviceIcon(String macAddress) {
        return preferences.getInt("deviceIcon." + macAddress, 0);
    }

    @Override
    public void storeDevice(String macAddress, String name, int icon) {
        // Name and icon are written in one edit and one apply(). getDeviceIcon returns 0 for a MAC
        // address that was never stored.
        preferences.edit().putString("deviceName." + macAddress, name).putInt("deviceIcon." + macAddress, icon).apply();
    }

    /** Whether the router's card shows on the overview (the settings' switch); shown unless turned off. */
    public boolean isShownOnOverview(String cpeSerial) {
        return preferences.getBoolean("overview." + cpeSerial, true);
    }

    public void storeShownOnOverview(String cpeSerial, boolean shown) {
        preferences.edit().putBoolean("overview." + cpeSerial, shown).apply();
    }
}
