/*
 * Pairs a network SSID with the connection preference used for it.
 */
package com.meldalio.oneapp.serviceinterface.data.entities.profile.SC;

import de.meldalio.collect.models.records.kpi.ConnectionPreference;

public interface ISCSSIDCharacteristics {
    String getSSID();
    ConnectionPreference getConnectivityMethod();
}
