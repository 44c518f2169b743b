/*
 * Wraps a WifiConfiguration as its only field, with no getter, to form the request body.
 */
package com.meldalio.oneapp.service.api.request;

import com.meldalio.oneapp.service.data.entities.service.WifiConfiguration;

public class WifiConfigurationRequest {

    private WifiConfiguration wifiConfiguration;

    public WifiConfigurationRequest(WifiConfiguration wifiConfiguration) {
        this.wifiConfiguration = wifiConfiguration;
    }
}
