/*
 * Groups two vendor-specific lists that Gson fills from the gateway JSON: X_SC_TimeRule entries as
 * TimeRule objects and X_SC_PortFilter entries as PortFilter objects. The getters return the held
 * lists directly, and a list stays null when its key is absent.
 */
package com.meldalio.oneapp.homegatewayinterface.data.entity.datamodel;

import com.meldalio.oneapp.homegatewayinterface.data.entity.datamodel.timerule.TimeRule;

import java.io.Serializable;
import java.util.List;

import com.google.gson.annotations.SerializedName;

public class VendorModel implements Serializable {

    @SerializedName("X_SC_TimeRule")
    private List<TimeRule> timeRules;

    @SerializedName("X_SC_PortFilter")
    private List<PortFilter> portFilters;

    public List<TimeRule> getTimeRules() {
        return timeRules;
    }

    public List<PortFilter> getPortFilters() {
        return portFilters;
    }
}
