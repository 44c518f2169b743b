/*
 * Gson fills each field from the JSON key named in its annotation. Enable and Status are kept as
 * raw strings rather than booleans, and a missing key leaves its field null.
 */
package com.meldalio.oneapp.homegatewayinterface.data.entity.datamodel;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * One SSID object of the gateway's Wi-Fi data model.
 */
public class SSID implements Serializable {

    @SerializedName("Enable")
    private String enable;

    @SerializedName("Status")
    private String status;

    @SerializedName("Alias")
    private String alias;

    @SerializedName("SSID")
    private String ssid;

    @SerializedName("BSSID")
    private String bssid;

    public String getEnable() {
        return enable;
    }

    public String getStatus() {
        return status;
    }

    public String getAlias() {
        return alias;
    }

    public String getSsid() {
        return ssid;
    }

    public String getBssid() {
        return bssid;
    }
}
