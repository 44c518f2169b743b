/*
 * Gson-mapped view of one access point entry: the string fields are filled from the gateway's JSON
 * keys, the "Enable" and "SSIDAdvertisementEnabled" flags are turned into booleans when read, and
 * the key settings sit in a nested SecurityDM.
 */
package com.meldalio.oneapp.hgwcore.data.entity.datamodel;

import com.google.gson.annotations.SerializedName;

/**
 * Access point model entity
 */
public class AccessPoint {

    @SerializedName("Enable")
    private String enable;

    @SerializedName("Status")
    private String status;
    @SerializedName("Alias")
    private String alias;
    @SerializedName("SSIDReference")
    private String ssidReference;
    @SerializedName("SSIDAdvertisementEnabled")
    private String ssidAdvertisementEnabled;
    @SerializedName("RetryLimit")
    private String retryLimit;
    @SerializedName("AssociatedDeviceNumberOfEntries")
    private String associatedDeviceNumberOfEntries;
    @SerializedName("Security")
    private SecurityDM security;
    private String instance;

    public boolean isEnable() {
        // Only the exact string "1" yields true, and "0", "true" or any other text yields false;
        // the Enable key must have been present, because the value is dereferenced.
        return this.enable.equals("1");
    }

    public String getStatus() {
        return status;
    }

    public String getAlias() {
        return alias;
    }

    public String getSsidReference() {
        return ssidReference;
    }

    public boolean isSsidAdvertisementEnabled() {
        // Uses the same rule as isEnable, where only "1" means true, applied to
        // SSIDAdvertisementEnabled.
        return ssidAdvertisementEnabled.equals("1");
    }

    public String getRetryLimit() {
        return retryLimit;
    }

    public String getAssociatedDeviceNumberOfEntries() {
        return associatedDeviceNumberOfEntries;
    }

    public SecurityDM getSecurity() {
        return security;
    }

    public String getInstance() {
        return instance;
    }
}
