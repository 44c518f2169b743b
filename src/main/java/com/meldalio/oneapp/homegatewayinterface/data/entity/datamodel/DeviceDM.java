/*
 * Groups the sections of the gateway's Device object that Gson parses, each key into its own type.
 * Any section missing from the response leaves its getter returning null.
 */
package com.meldalio.oneapp.homegatewayinterface.data.entity.datamodel;

import java.io.Serializable;

import com.google.gson.annotations.SerializedName;

public class DeviceDM implements Serializable {

    /**
     * The NAT key fills the field that getVendorModel reads.
     */
    @SerializedName("NAT")
    private VendorModel vendorModel;

    @SerializedName("Hosts")
    private HostsDM hosts;

    @SerializedName("WiFi")
    private WifiDM wifi;

    @SerializedName("DeviceInfo")
    private DeviceInfo deviceInfo;

    @SerializedName("DSL")
    private DSL dsl;

    @SerializedName("PPP")
    private PPP ppp;

    public HostsDM getHosts() {
        return hosts;
    }

    public VendorModel getVendorModel() {
        return vendorModel;
    }

    public WifiDM getWifi() {
        return wifi;
    }

    public DeviceInfo getDeviceInfo() {
        return deviceInfo;
    }

    public DSL getDsl() {
        return dsl;
    }

    public PPP getPpp() {
        return ppp;
    }
}
