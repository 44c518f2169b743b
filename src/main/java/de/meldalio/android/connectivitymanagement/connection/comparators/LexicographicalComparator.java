package de.meldalio.android.connectivitymanagement.connection.comparators;

import android.net.wifi.ScanResult;

import java.util.Comparator;

/** Orders scan results by SSID, then BSSID (the last tie-breaker of the candidate ranking). */
public class LexicographicalComparator implements Comparator<ScanResult> {

    @Override
    public int compare(ScanResult first, ScanResult second) {
        int bySsid = String.valueOf(first.SSID).compareTo(String.valueOf(second.SSID));
        return bySsid != 0 ? bySsid : String.valueOf(first.BSSID).compareTo(String.valueOf(second.BSSID));
    }
}
