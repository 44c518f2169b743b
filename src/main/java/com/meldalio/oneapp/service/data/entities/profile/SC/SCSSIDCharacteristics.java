/*
 * Read-only pairing of an SSID with the connection preference for it; nothing in the class assigns
 * either field.
 */
package com.meldalio.oneapp.service.data.entities.profile.SC;

import com.meldalio.oneapp.serviceinterface.data.entities.profile.SC.ISCSSIDCharacteristics;

import de.meldalio.collect.models.records.kpi.ConnectionPreference;

public class SCSSIDCharacteristics implements ISCSSIDCharacteristics {

    private ConnectionPreference connectivityMethod;
    private String SSID;

    @Override
    public String getSSID() {
        return SSID;
    }

    @Override
    public ConnectionPreference getConnectivityMethod() {
        return connectivityMethod;
    }
}
