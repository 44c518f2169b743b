/*
 * Device identity fields read by Gson, plus two values derived on each getter call: the "UpTime"
 * string becomes a long and "SoftwareVersion" becomes a FirmwareVersion object, each cached in its
 * own field.
 */
package com.meldalio.oneapp.hgwcore.data.entity.datamodel;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;
import com.meldalio.oneapp.hgwcore.data.entity.FirmwareVersion;

public class DeviceInfo {

    @SerializedName("ModelName")
    private String modelName;

    @SerializedName("UpTime")
    private String upTimeStr;

    /**
     * -1 marks an uptime that is not reported or not yet parsed; it stays -1 when UpTime is
     * missing or empty.
     */
    private long upTime = -1;

    @SerializedName("SerialNumber")
    private String serial;

    @SerializedName("SoftwareVersion")
    private String softwareVersion;

    private FirmwareVersion firmwareVersion;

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

    public long getUpTime() {
        if (!TextUtils.isEmpty(upTimeStr)) {
            // Parsed again on every call and stored in upTime, so "3600" gives 3600; a non-numeric
            // string throws NumberFormatException.
            upTime = Long.parseLong(upTimeStr);
        }
        return upTime;
    }

    public String getSerial() {
        return serial;
    }

    public FirmwareVersion getFirmwareVersion() {
        if (!TextUtils.isEmpty(softwareVersion)) {
            try {
                // If FirmwareVersion rejects the string, the exception is swallowed and the
                // previously cached value is returned, or null if none was built.
                firmwareVersion = new FirmwareVersion(softwareVersion);
            } catch (Exception ignore) {

            }
        }
        return firmwareVersion;
    }

    public String getNewManufacturerOUI() {
        return manufacturerOUI;
    }

    @Override
    public String toString() {
        // Prints upTime and firmwareVersion as last cached, so they show -1 and null until their
        // getters have run.
        return "DeviceInfo{" +
                "modelName='" + modelName + '\'' +
                ", upTime=" + upTime +
                ", serial='" + serial + '\'' +
                ", firmwareVersion=" + firmwareVersion +
                ", provisioningCode='" + provisioningCode + '\'' +
                ", manufacturerOUI='" + manufacturerOUI + '\'' +
                '}';
    }
}
