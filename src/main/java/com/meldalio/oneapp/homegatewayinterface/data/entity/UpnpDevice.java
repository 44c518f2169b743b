/*
 * Holds what is known about one device found over UPnP: its URL, unique device name, model, serial
 * and a password set later. Only the URL, serial and password can change after construction.
 */
package com.meldalio.oneapp.homegatewayinterface.data.entity;

public class UpnpDevice {

    private String deviceUrl;
    private String udn;
    private String deviceType;
    private String modelName;
    private String devicePassword;
    private String deviceSerial;

    public UpnpDevice() {
    }

    /**
     * Fills four fields. devicePassword stays null until setDevicePassword is called, and
     * deviceType is not set here.
     */
    public UpnpDevice(String deviceUrl, String udn, String modelName, String deviceSerial) {
        this.deviceUrl = deviceUrl;
        this.udn = udn;
        this.modelName = modelName;
        this.deviceSerial = deviceSerial;
    }

    /**
     * Returns the URL given to the constructor or to setDeviceUrl, unchanged.
     */
    public String getBaseUrl() {
        return deviceUrl;
    }

    public void setDeviceUrl(String deviceUrl) {
        this.deviceUrl = deviceUrl;
    }

    public String deviceSerial() {
        return deviceSerial;
    }

    public void setDeviceSerial(String deviceSerial) {
        this.deviceSerial = deviceSerial;
    }

    public String getModelName() {
        return modelName;
    }

    public String getUdn() {
        return udn;
    }

    public String getDeviceType() {
        return deviceType;
    }

    public String getDevicePassword() {
        return devicePassword;
    }

    public void setDevicePassword(String devicePassword) {
        this.devicePassword = devicePassword;
    }

}
