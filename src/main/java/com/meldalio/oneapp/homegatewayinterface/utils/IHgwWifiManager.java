/*
 * Declares the Wi-Fi contract: scanning and reading channels per frequency band, connecting by
 * SSID with or without a key and security mode, reading the current SSID and IP address, and
 * registering a receiver and listeners for Wi-Fi state changes.
 */
package com.meldalio.oneapp.homegatewayinterface.utils;

import com.meldalio.oneapp.homegatewayinterface.data.entity.FrequencyBand;

import java.util.TreeMap;

import io.reactivex.Observable;

public interface IHgwWifiManager {

    int WAIT_FOR_SCAN_RESULT = 3000;
    int WIFI_SCAN_TIMEOUT = 20000;

    /**
     * The result is a TreeMap, so its entries come back sorted by their integer key.
     */
    Observable<TreeMap<Integer, Integer>> getChannelsFromScanResults(FrequencyBand band);
    Observable<Boolean> connectWifiViaSSID(String ssid);
    void unRegisterWifiStateChangeReceiver();
    void registerWifiStateChangeReceiver();
    void registerWifiStateChangeListener(IWifiStatChange wifiStatChange);
    void unregisterWifiStateChangeListener(IWifiStatChange wifiStatChange);
    void connectWifi(String ssid, String wifiKey, String wifiSecurityMode);
    String fetchSSID();
    int fetchIpAddress();

    boolean starWifiScan();
    boolean doesScanHasSSID(String ssid);
    boolean wifiDisabled();


    interface IWifiStatChange{
        void onWifiConnected(String wifiName);
    }

}
