package com.meldalio.oneapp.homegatewayinterface.data.entity.datamodel;

import o.nw;

@SuppressWarnings ({"CQD_WRONG_VALUE_CHECK_CQReview", "CQD_THROWABLE_CATCH_CQReview"})
public class AccessPoint {

    @nw(value = "Enable")
    private String enable;

    @nw(value = "Status")
    private String status;

    @nw(value = "Alias")
    private String alias;

    @nw(value = "SSIDReference")
    private String ssidReference;

    @nw(value = "SSIDAdvertisementEnabled")
    private String ssidAdvertisementEnabled;

    @nw(value = "RetryLimit")
    private String retryLimit;

    @nw(value = "AssociatedDeviceNumberOfEntries")
    private String associatedDeviceNumberOfEntries;


    @nw(value = "Security")
    private SecurityDM securityDM;

    private String instance;

    // Only the exact string "1" counts as enabled, so "true" or "0" give false. A null Enable
    // value throws NullPointerException.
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

    // Same rule as isEnable: only "1" gives true, and null throws.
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
