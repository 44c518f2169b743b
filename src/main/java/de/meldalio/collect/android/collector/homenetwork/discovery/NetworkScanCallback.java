/*
 * The callback contract of a home-network scan. Each discovery method delivers its results
 * together with that discovery's errors, and onScanFinished reports a list of errors when the scan
 * ends.
 */
package de.meldalio.collect.android.collector.homenetwork.discovery;

import de.meldalio.collect.models.homenetwork.ArpScanResult;
import de.meldalio.collect.models.homenetwork.UpnpScanResult;
import de.meldalio.collect.models.homenetwork.ZeroConfigScanResult;

import java.util.List;

/** Progress of a home-network scan: its start, each discovery's results, its end. */
public interface NetworkScanCallback {

    void onScanStarted();

    void onArpScanFinished(List<ArpScanResult> arpScanData, List<Error> errors);

    void onUpnpScanFinished(List<UpnpScanResult> upnpScanData, List<Error> errors);

    void onZeroConfigScanFinished(List<ZeroConfigScanResult> zeroConfigScanData, List<Error> errors);

    void onScanFinished(List<Error> errors);
}
