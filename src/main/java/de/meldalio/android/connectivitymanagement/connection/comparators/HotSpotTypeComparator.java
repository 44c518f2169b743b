/*
 * Orders scan results so that those whose plain SSID maps to network type 1 in ConfiguredNetworks
 * come before all others. Two results in the same group compare as equal.
 */
package de.meldalio.android.connectivitymanagement.connection.comparators;

import android.net.wifi.ScanResult;

import de.meldalio.android.connectivitymanagement.networks.ConfiguredNetworks;
import de.meldalio.android.connectivitymanagement.utils.SsidUtil;

import java.util.Comparator;

public class HotSpotTypeComparator implements Comparator<ScanResult> {

    @Override
    public int compare(ScanResult first, ScanResult second) {
        boolean isFirstHotspot = ConfiguredNetworks.getNetworkType(SsidUtil.toPlainSsid(first.SSID)) == 1;
        boolean isSecondHotspot = ConfiguredNetworks.getNetworkType(SsidUtil.toPlainSsid(second.SSID)) == 1;


        // Two type 1 results, or two results of other types, tie at 0.
        if(isFirstHotspot == isSecondHotspot) {
            return 0;
        }
        else {
            // Only one side is type 1 here, so returning 1 puts the second ahead: compare(other,
            // typeOne) is 1 and compare(typeOne, other) is -1.
            if(isSecondHotspot) {
                return 1;
            }
            else {
                return -1;
            }
        }
    }
}
