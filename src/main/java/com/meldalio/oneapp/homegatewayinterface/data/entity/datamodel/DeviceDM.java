package com.meldalio.oneapp.homegatewayinterface.data.entity.datamodel;

import java.io.Serializable;

import o.nw;

/**
 * One device tree, with each field holding the sub-object for its key. The getters return these
 * objects as held, and any of them may be null.
 */
public class DeviceDM implements Serializable {

    /**
     * The "NAT" entry is held as a VendorModel.
     */
    @nw(value = "NAT")
    private VendorModel vendorModel;

    @nw(value = "Hosts")
    private HostsDM hosts;

    @nw(value = "WiFi")
    private WifiDM wifi;

    @nw(value = "DeviceInfo")
    private DeviceInfo deviceInfo;

    @nw(value = "DSL")
    private DSL dsl;

    @nw(value = "PPP")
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
