/*
 * Gathers the radios, access points and SSIDs that Gson reads from the Radio, AccessPoint and SSID
 * JSON arrays, and returns each held list directly through a plain getter.
 */
package com.meldalio.oneapp.homegatewayinterface.data.entity.datamodel;

import java.util.List;

import com.google.gson.annotations.SerializedName;

public class WifiDM {
    @SerializedName("Radio")
    private List<Radio> radios;
    @SerializedName("AccessPoint")
    private List<AccessPoint> accessPoints;
    @SerializedName("SSID")
    private List<SSID> ssids;

    public List<Radio> getRadios() {
        return radios;
    }

    public List<AccessPoint> getAccessPoints() {
        return accessPoints;
    }

    public List<SSID> getSsids() {
        return ssids;
    }
}
