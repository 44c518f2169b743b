package com.meldalio.oneapp.homegatewayinterface.data.entity.datamodel;

import java.io.Serializable;

import o.nw;

/**
 * Top of the parsed tree, wrapping the single "Device" entry. getDevice may return null.
 */
public class DeviceRoot implements Serializable {

    @nw(value = "Device")
    private DeviceDM deviceDM;

    public DeviceRoot() {
    }

    public DeviceDM getDevice() {
        return deviceDM;
    }
}
