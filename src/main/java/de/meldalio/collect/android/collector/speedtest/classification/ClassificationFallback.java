/*
 * Rates a speed test from its UDP round-trip record alone, using fixed thresholds, and returns the
 * chosen Classification's int value.
 */
package de.meldalio.collect.android.collector.speedtest.classification;

import de.meldalio.collect.android.collector.speedtest.model.SpeedTestResult;
import de.meldalio.collect.models.network.classification.Classification;
import de.meldalio.collect.models.network.speedtest.IcmpUdpRoundTripRecord;

/**
 * Rates a UDP round-trip measurement without a model: by the share of lost packets and the
 * average round trip of the others.
 */
final class ClassificationFallback {

    private ClassificationFallback() {
    }

    static int getClassificationFallback(SpeedTestResult testResult) {
        IcmpUdpRoundTripRecord udp = testResult.getUdpTestResult();
        // Without a record, or with no packets sent, there is nothing to rate; this guard also
        // keeps the loss ratio from dividing by zero.
        if (udp == null || udp.getSentPackages() == 0) {
            return Classification.UNCLASSIFIED.getValue();
        }
        // The float cast avoids integer division, which would give 0 for any loss short of all
        // packets.
        float loss = (float) udp.getLostPackages() / udp.getSentPackages();
        if (loss >= 0.5f) {
            return Classification.BAD.getValue();
        }
        int rtt = udp.getAvgRoundTripTime();
        Classification rating;
        // Loss over 20 percent caps the rating at SLOW whatever the round trip. Example: with 100
        // sent and a 45 ms average, 10 lost gives FAST, 30 lost gives SLOW, and 50 lost gives BAD.
        if (loss > 0.2f || rtt > 400) {
            rating = Classification.SLOW;
        } else if (rtt > 150) {
            rating = Classification.OK;
        } else if (rtt > 60) {
            rating = Classification.GOOD;
        } else if (rtt > 20) {
            rating = Classification.FAST;
        } else {
            rating = Classification.VERY_FAST;
        }
        return rating.getValue();
    }
}
