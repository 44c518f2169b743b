/*
 * Gathers the UPnP, ARP and zero-config scan lists and a scan status into one record that Gson
 * writes under three-letter keys. Callers fill a Builder with any subset of these and call build;
 * any part left unset stays null.
 */
package de.meldalio.collect.models.homenetwork;

import com.google.gson.annotations.SerializedName;

import de.meldalio.collect.models.records.kpi.TraceRecord;

import java.util.List;

public final class HomeNetworkRecord {

    @SerializedName("usc")
    private final List<UpnpScanResult> mUpnpData;
    @SerializedName("asc")
    private final List<ArpScanResult> mArpData;
    @SerializedName("zsc")
    private final List<ZeroConfigScanResult> mZeroConfigData;
    @SerializedName("sst")
    private final ScanStatus mScanStatus;
    /**
     * Not final and not set by the constructor or the Builder, so it stays null here; by default
     * Gson leaves null fields out of the JSON.
     */
    @SerializedName("trc")
    private TraceRecord mTrc;

    /**
     * Private, so records come only from Builder.build; the lists are stored as passed, so later
     * changes to them show through the getters.
     */
    private HomeNetworkRecord(List<UpnpScanResult> upnpData, List<ArpScanResult> arpData, List<ZeroConfigScanResult> zeroConfigData, ScanStatus scanStatus) {
        mUpnpData = upnpData;
        mArpData = arpData;
        mZeroConfigData = zeroConfigData;
        mScanStatus = scanStatus;
    }

    public final List<ArpScanResult> getArpData() {
        return mArpData;
    }

    public final List<UpnpScanResult> getUpnpData() {
        return mUpnpData;
    }

    public final List<ZeroConfigScanResult> getZeroConfigData() {
        return mZeroConfigData;
    }

    public final ScanStatus getScanStatus() {
        return mScanStatus;
    }

    /**
     * Each setter overwrites the previous value and returns the builder for chaining; build can be
     * called more than once, and every record it makes shares the same list references.
     */
    public static class Builder {

        private ScanStatus mScanStatus;
        private List<ArpScanResult> mArpData;
        private List<UpnpScanResult> mUpnpData;
        private List<ZeroConfigScanResult> mZeroConfigData;

        public Builder setArpData(List<ArpScanResult> arpData) {
            mArpData = arpData;
            return this;
        }

        public Builder setUpnpData(List<UpnpScanResult> upnpData) {
            mUpnpData = upnpData;
            return this;
        }

        public Builder setZeroConfigData(List<ZeroConfigScanResult> zeroConfigData) {
            mZeroConfigData = zeroConfigData;
            return this;
        }

        public Builder setScanStatus(ScanStatus scanStatus) {
            mScanStatus = scanStatus;
            return this;
        }

        public HomeNetworkRecord build() {
            return new HomeNetworkRecord(
                    mUpnpData,
                    mArpData,
                    mZeroConfigData,
                    mScanStatus
            );
        }

    }

}
