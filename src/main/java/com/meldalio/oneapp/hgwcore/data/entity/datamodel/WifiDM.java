/*
 * Holds the Radio, AccessPoint and SSID lists that Gson fills from JSON under those keys; a list
 * whose key is absent stays null.
 */
package com.meldalio.oneapp.hgwcore.data.entity.datamodel;

import com.google.gson.annotations.SerializedName;
import com.meldalio.oneapp.hgwcore.data.entity.Radio;
import com.meldalio.oneapp.homegatewayinterface.data.entity.datamodel.SSID;

import java.util.List;

public class WifiDM {

    /**
     * The getters return these lists themselves, so a caller that changes a returned list changes
     * this object.
     */
    @SerializedName(value = "Radio")
    private List<Radio> radios;

    @SerializedName(value = "AccessPoint")
    private List<AccessPoint> accessPoints;

    @SerializedName(value = "SSID")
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
