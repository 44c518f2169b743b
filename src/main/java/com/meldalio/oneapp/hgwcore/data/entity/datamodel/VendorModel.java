/*
 * Gson target for the "NAT" section: the vendor "X_SC_PortFilter" and "X_SC_TimeRule" arrays
 * become lists of PortFilter and TimeRule, and each list is null when its key is absent.
 */
package com.meldalio.oneapp.hgwcore.data.entity.datamodel;

import com.google.gson.annotations.SerializedName;
import com.meldalio.oneapp.hgwcore.data.entity.datamodel.timerule.TimeRule;

import java.io.Serializable;
import java.util.List;

/**
 * VendorModel entity
 */
public class VendorModel implements Serializable {

    @SerializedName("X_SC_PortFilter")
    private List<PortFilter> portFilters;

    @SerializedName("X_SC_TimeRule")
    private List<TimeRule> timeRules;

    public List<TimeRule> getTimeRules() {
        return timeRules;
    }

    public List<PortFilter> getPortFilters() {
        return portFilters;
    }
}
