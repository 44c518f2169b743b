/*
 * Container for the "Device" object of the gateway data model: Gson fills each nested section
 * (hosts, Wi-Fi, NAT, device info, DSL, PPP) from its JSON key, and the getters return those
 * objects unchanged.
 */
package com.meldalio.oneapp.hgwcore.data.entity.datamodel;

import com.google.gson.annotations.SerializedName;
import com.meldalio.oneapp.homegatewayinterface.data.entity.datamodel.DSL;
import com.meldalio.oneapp.homegatewayinterface.data.entity.datamodel.PPP;

import java.io.Serializable;

public class DeviceDM implements Serializable {

    @SerializedName("Hosts")
    private HostsDM hosts;

    @SerializedName("WiFi")
    private WifiDM wifi;

    /**
     * The "NAT" key is mapped into VendorModel, which holds the port filter and time rule lists.
     */
    @SerializedName("NAT")
    private VendorModel vendorModel;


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
