package de.meldalio.collect.android.collector.speedtest.wrapper.model;

import de.meldalio.collect.models.network.speedtest.PackageRecord;

import java.util.ArrayList;
import java.util.List;

/** Statistics of a test's round trips. */
final class WrapperUtil {

    private WrapperUtil() {
    }

    /** The population standard deviation of the round-trip times, in ms. */
    static Double calculateStandardDeviation(List<Integer> roundTripTimes) {
        double mean = 0;
        for (int rtt : roundTripTimes) {
            mean += rtt;
        }
        mean /= roundTripTimes.size();
        double sum = 0;
        for (int rtt : roundTripTimes) {
            sum += (rtt - mean) * (rtt - mean);
        }
        return Math.sqrt(sum / roundTripTimes.size());
    }

    /** The jitter: the difference in round-trip time between each two consecutive packets, in send order. */
    static List<Integer> getJitterList(List<PackageRecord> packageRecords) {
        List<Integer> jitter = new ArrayList<>();
        for (int i = 1; i < packageRecords.size(); i++) {
            jitter.add(Math.abs(packageRecords.get(i).getRoundTripTime() - packageRecords.get(i - 1).getRoundTripTime()));
        }
        return jitter;
    }
}
