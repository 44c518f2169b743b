/*
 * Top-level Gson target whose single "Device" key wraps the DeviceDM tree of gateway data
 * sections.
 */
package com.meldalio.oneapp.hgwcore.data.entity.datamodel;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * DeviceRoot model entity
 */
public class DeviceRoot implements Serializable {

    @SerializedName("Device")
    private DeviceDM device;

    public DeviceDM getDevice() {
        return device;
    }
}
