/*
 * Wraps the response's top-level Device object, which Gson parses into DeviceDM; getDevice returns
 * null if that key is absent.
 */
package com.meldalio.oneapp.homegatewayinterface.data.entity.datamodel;

import java.io.Serializable;

import com.google.gson.annotations.SerializedName;

public class DeviceRoot implements Serializable {

    @SerializedName("Device")
    private DeviceDM deviceDM;

    public DeviceRoot() {
    }

    public DeviceDM getDevice() {
        return deviceDM;
    }
}
