package de.meldalio.android.connectivitymanagement.connection.wifiblacklister;

import android.content.Context;
import android.net.wifi.ScanResult;

import de.meldalio.android.connectivitymanagement.utils.SsidUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;

import com.google.common.collect.Lists;
import app.core.Logger;
import io.reactivex.Observable;
import com.google.common.collect.Sets;

public class WifiBlacklister {
    private final BlackListRepository repository;

    public WifiBlacklister(Context context) {
        repository = new BlackListRepository(context);
    }

    /**
     * Persist whether this wifi is blacklisted or not
     *
     * @param ssid  SSID of the Wifi
     * @param bssid BSSID of the Wifi
     * @param black Whether this wifi should be blacklisted or not
     */
    public void blacklistWifi(String ssid, String bssid, boolean black) {
        Logger.tag("ConnectionFlow").debug(
                "Blacklisting Wifi: %s (%s) -> %b", ssid, bssid, black);
        // The SSID is normalised before storage, so lookups through isBlacklisted match it.
        repository.markWifiBlacklisted(SsidUtil.toPlainSsid(ssid), bssid, black);
    }

    /**
     * Get whether this wifi has been blacklisted before
     */
    public boolean isBlacklisted(String ssid, String bssid) {
        return repository.isAnyWifiBlacklisted(SsidUtil.toPlainSsid(ssid), bssid);
    }

    /**
     * A null scan result yields a null BSSID rather than throwing.
     */
    private static String extractBssid(final ScanResult scanResult) {
        String bssid = null;

        if (scanResult != null) {
            bssid = scanResult.BSSID;
        }

        return bssid;
    }

    private void updateBlacklist(final List<ScanResult> availableWifis) {
        // Lazy view over the scan list, so each contains() call in clearBlacklist maps the
        // elements again.
        final List<String> allBssidsIntersection = Lists.transform(availableWifis, WifiBlacklister::extractBssid);

        Logger.tag("ConnectionFlow").info("clearBlacklist: exclude: %s",
                allBssidsIntersection);

        repository.clearBlacklist(allBssidsIntersection);
    }

    /**
     * Prunes the blacklist to the wifis seen in three consecutive scans. The returned stream emits
     * each of those stable lists. The first value comes only after the third scan, since each
     * buffer(2, 1) stage needs two inputs.
     */
    public Observable<List<ScanResult>> updateBlacklist(
            Observable<List<ScanResult>> wifiScanResultsStream) {
        // each scan as a set ordered and deduplicated by BSSID, paired with the following scan
        Observable<List<Set<ScanResult>>> consecutiveScans = wifiScanResultsStream.map((List<ScanResult> wifis) -> {
                    // Equal BSSIDs count as duplicates: the first result per BSSID is kept. A null
                    // BSSID makes compareTo throw.
                    Set<ScanResult> sortedWifis = new TreeSet<>(
                            (ScanResult first, ScanResult second) -> first.BSSID.compareTo(second.BSSID));
                    sortedWifis.addAll(wifis);
                    return sortedWifis;
                }).buffer(2, 1);

        // wifis seen in both scans of each pair, again paired with the following result
        Observable<List<Sets.SetView<ScanResult>>> consecutiveIntersections = consecutiveScans.filter(scans -> scans.size() == 2).map((List<Set<ScanResult>> scans) -> Sets.intersection(scans.get(0), scans.get(1)))
                .buffer(2, 1);

        // wifis seen in three consecutive scans
        Observable<Sets.SetView<ScanResult>> stableWifis = consecutiveIntersections.filter(intersections -> intersections.size() == 2).map((List<Sets.SetView<ScanResult>> intersections) ->
                        Sets.intersection(intersections.get(0), intersections.get(1)));

        // Copied because the intersection is a live view over the scan sets.
        Observable<List<ScanResult>> stableWifiList = stableWifis.map(ArrayList::new);

        // The blacklist is updated as a side effect only. Errors and completion change nothing in
        // it.
        return stableWifiList.doOnNext(this::updateBlacklist);

    }


}
