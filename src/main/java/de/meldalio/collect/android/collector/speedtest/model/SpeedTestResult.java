/*
 * Holds one speed test's outcome: the network summary fixed at construction, plus a UDP round-trip
 * record, a classification and the id of the rating model, each filled in later through setters.
 * The setters do no checks, so any value, null included, is stored as given.
 */
package de.meldalio.collect.android.collector.speedtest.model;

import de.meldalio.collect.models.network.classification.Classification;
import de.meldalio.collect.models.network.speedtest.IcmpUdpRoundTripRecord;

/** A UDP round-trip measurement with the network it ran on, and its classification once rated. */
public class SpeedTestResult {

    private final NetworkSummary mNetworkSummary;
    private IcmpUdpRoundTripRecord mUdpTestResult;
    /**
     * Starts as UNCLASSIFIED, so a result that was never rated reports that value instead of null.
     */
    private Classification mClassification = Classification.UNCLASSIFIED;
    private String mNetworkRatingModelId;

    public SpeedTestResult(NetworkSummary networkSummary) {
        mNetworkSummary = networkSummary;
    }

    public NetworkSummary getNetworkSummary() {
        return mNetworkSummary;
    }

    public IcmpUdpRoundTripRecord getUdpTestResult() {
        return mUdpTestResult;
    }

    public void setUdpTestResult(IcmpUdpRoundTripRecord udpTestResult) {
        mUdpTestResult = udpTestResult;
    }

    public Classification getClassification() {
        return mClassification;
    }

    public void setClassification(Classification classification) {
        mClassification = classification;
    }

    public String getNetworkRatingModelId() {
        return mNetworkRatingModelId;
    }

    public void setNetworkRatingModelId(String networkRatingModelId) {
        mNetworkRatingModelId = networkRatingModelId;
    }
}
