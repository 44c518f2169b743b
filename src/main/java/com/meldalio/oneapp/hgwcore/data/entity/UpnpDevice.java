/*
 * Wraps a CyberGarage UPnP Device with a password and caches the device's base URL and serial
 * number. getBaseUrl and deviceSerial read the Device only while their cached string is null or
 * empty, then return the stored value. Filling the cache through the setters means the Device is
 * not read.
 */
package com.meldalio.oneapp.hgwcore.data.entity;

import android.text.TextUtils;

import org.cybergarage.upnp.Device;

public class UpnpDevice {

    private String devicePassword;
    private Device device;
    private String deviceUrl;
    private String deviceSerial;

    public UpnpDevice() {

    }

    public UpnpDevice(Device device) {
        this.device = device;
    }

    public String getBaseUrl() {
        // When the cache is null or empty, device must not be null, or this call throws
        // NullPointerException.
        if (TextUtils.isEmpty(deviceUrl)) {
            deviceUrl = device.getURLBase();
        }
        return deviceUrl;
    }

    public void setDeviceUrl(String deviceUrl) {
        this.deviceUrl = deviceUrl;
    }

    public String deviceSerial() {
        if (TextUtils.isEmpty(deviceSerial)) {
            deviceSerial = device.getSerialNumber();
        }
        return deviceSerial;
    }

    public void setDeviceSerial(String deviceSerial) {
        this.deviceSerial = deviceSerial;
    }

    public Device getDevice() {
        return device;
    }

    public String getUdn() {
        if (getDevice() == null) {
            // With no device, this returns the fixed string "udn" rather than null.
            return "udn";
        }
        return getDevice().getUDN();
    }

    public void setDevice(Device device) {
        this.device = device;
    }

    public String getDeviceType() {
        return device.getDeviceType();
    }

    public String getDevicePassword() {
        return devicePassword;
    }

    public void setDevicePassword(String password) {
        this.devicePassword = password;
    }
}
