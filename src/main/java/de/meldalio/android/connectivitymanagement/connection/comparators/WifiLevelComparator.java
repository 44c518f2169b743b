package de.meldalio.android.connectivitymanagement.connection.comparators;

import android.net.wifi.ScanResult;

import java.util.Comparator;

/** Orders scan results by signal level, the weaker first. */
public class WifiLevelComparator implements Comparator<ScanResult> {

    @Override
    public int compare(ScanResult first, ScanResult second) {
        return Integer.compare(first.level, second.level);
    }
}
