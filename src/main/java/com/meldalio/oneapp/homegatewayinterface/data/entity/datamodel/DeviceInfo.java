/*
 * Holds the gateway's identity data: model, serial, provisioning code, manufacturer OUI, uptime
 * and software version. Uptime and firmware version are derived on demand from the raw strings
 * Gson fills, and the results are kept in fields that toString prints.
 */
package com.meldalio.oneapp.homegatewayinterface.data.entity.datamodel;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;

public class DeviceInfo {

    @SerializedName("ModelName")
    private String modelName;

    @SerializedName("UpTime")
    private String upTimeStr;

    /**
     * Stays -1 when UpTime is missing or empty.
     */
    private long upTime = -1;

    @SerializedName("SerialNumber")
    private String serial;

    private FirmwareVersion firmwareVersion;

    @SerializedName("SoftwareVersion")
    private String softwareVersion;

    @SerializedName("ProvisioningCode")
    private String provisioningCode;

    @SerializedName("ManufacturerOUI")
    private String manufacturerOUI;

    public String getModelName() {
        return modelName;
    }

    public String getProvisioningCode() {
        return provisioningCode;
    }

    /**
     * Parses UpTime again on each call, so "3600" gives 3600. Text that is not a whole number
     * makes Long.parseLong throw NumberFormatException.
     */
    public long getUpTime() {
        if (!TextUtils.isEmpty(upTimeStr)) {
            upTime = Long.parseLong(upTimeStr);
        }
        return upTime;
    }

    public String getSerial() {
        return serial;
    }

    /**
     * Builds a new FirmwareVersion from SoftwareVersion on each call. When SoftwareVersion is
     * empty, the last built value is returned, or null if none was ever built.
     */
    public FirmwareVersion getFirmwareVersion() {
        if (!TextUtils.isEmpty(softwareVersion)) {
            try {
                firmwareVersion = new FirmwareVersion(softwareVersion);
            } catch (Exception ignored) {

            }
        }
        return firmwareVersion;
    }

    public String getNewManufacturerOUI() {
        return manufacturerOUI;
    }

    @Override
    public String toString() {
        return "DeviceInfo{" +
                "getModelName='" + modelName + '\'' +
                ", upTime=" + upTime +
                ", serial='" + serial + '\'' +
                ", firmwareVersion=" + firmwareVersion +
                ", provisioningCode='" + provisioningCode + '\'' +
                ", manufacturerOUI='" + manufacturerOUI + '\'' +
                '}';
    }

}
