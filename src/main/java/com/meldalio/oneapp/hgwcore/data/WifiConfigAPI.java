package com.meldalio.oneapp.hgwcore.data;

/**
 * Response of ManageServicesApi.getWifiConfiguration (and its variants).
 */
public class WifiConfigAPI {
}
