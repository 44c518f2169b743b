/*
 * Gson maps one access point object from the gateway's data model onto these fields, and the
 * nested Security object is parsed into SecurityDM. Flag fields arrive as text, and the boolean
 * getters turn them into true or false.
 */
package com.meldalio.oneapp.homegatewayinterface.data.entity.datamodel;

import com.google.gson.annotations.SerializedName;

@SuppressWarnings ({"CQD_WRONG_VALUE_CHECK_CQReview", "CQD_THROWABLE_CATCH_CQReview"})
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
    private SecurityDM securityDM;

    // Has no @SerializedName and no setter in this class.
    private String instance;

    // True only for the exact text "1"; "0", "true" or any other value gives false. The field must
    // be present, since equals is called on it.
    public boolean isEnable() {
        return enable.equals("1");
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

    // Same rule as isEnable.
    public boolean isSsidAdvertisementEnabled() {
        return ssidAdvertisementEnabled.equals("1");
    }

    public String getRetryLimit() {
        return retryLimit;
    }

    public String getAssociatedDeviceNumberOfEntries() {
        return associatedDeviceNumberOfEntries;
    }

    public SecurityDM getSecurity() {
        return securityDM;
    }

    public String getInstance() {
        return instance;
    }
}
