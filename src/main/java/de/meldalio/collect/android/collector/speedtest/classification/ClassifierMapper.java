/*
 * Turns a finished speed test result into the single-row float matrix that a classifier model
 * expects, and turns the model's row of scores back into a quality class. The WiFi and cellular
 * mappers share the same tail: the first ten UDP packet round-trip times, then the lost-packet
 * count. WiFi puts a frequency-band code, the RSSI and the UDP test duration in front of that
 * tail. Cellular puts a mapped connection type in front of it. Features must stay in these
 * positions, since the model reads them by position.
 */
package de.meldalio.collect.android.collector.speedtest.classification;

import de.meldalio.collect.android.collector.common.rx.RxConnectivityManager;
import de.meldalio.collect.android.collector.speedtest.model.SpeedTestResult;
import de.meldalio.collect.android.collector.speedtest.model.WifiDetails;
import de.meldalio.collect.models.network.speedtest.IcmpUdpRoundTripRecord;

public final class ClassifierMapper{

    /**
     * These are the positions of the first ten round-trip times fed to the models. The packet RTT
     * array must hold at least ten entries, or both mappers throw ArrayIndexOutOfBoundsException.
     */
    private static final int RTT_INDEX_0 = 0;
    private static final int RTT_INDEX_1 = 1;
    private static final int RTT_INDEX_2 = 2;
    private static final int RTT_INDEX_3 = 3;
    private static final int RTT_INDEX_4 = 4;
    private static final int RTT_INDEX_5 = 5;
    private static final int RTT_INDEX_6 = 6;
    private static final int RTT_INDEX_7 = 7;
    private static final int RTT_INDEX_8 = 8;
    private static final int RTT_INDEX_9 = 9;

    /**
     * These are the inclusive frequency ranges that mapFrequencyToFeatureValue treats as the 2.4
     * GHz band and the 5 GHz band.
     */
    private static final int LOWER_BOUND_2_4_GHZ = 2401;
    private static final int UPPER_BOUND_2_4_GHZ = 2495;
    private static final int LOWER_BOUND_5_GHZ = 5180;
    private static final int UPPER_BOUND_5_GHZ = 5825;

    private ClassifierMapper() {

    }

    public static float[][] toWifiModelInput(SpeedTestResult speedTestResult) {
        WifiDetails wifiDetails = speedTestResult.getNetworkSummary().getWifiDetails();
        IcmpUdpRoundTripRecord udpTestResult = speedTestResult.getUdpTestResult();
        int[] packetRtt = udpTestResult.getPacketRoundTripTimes();

        // There are fourteen features: band code, RSSI, UDP test duration as end time minus start
        // time, ten RTTs, and lost packets.
        float[] input = {
                mapFrequencyToFeatureValue(wifiDetails.getFrequency()),
                wifiDetails.getRssi(),
                udpTestResult.getEndTime() - udpTestResult.getStartTime(),
                packetRtt[RTT_INDEX_0],
                packetRtt[RTT_INDEX_1],
                packetRtt[RTT_INDEX_2],
                packetRtt[RTT_INDEX_3],
                packetRtt[RTT_INDEX_4],
                packetRtt[RTT_INDEX_5],
                packetRtt[RTT_INDEX_6],
                packetRtt[RTT_INDEX_7],
                packetRtt[RTT_INDEX_8],
                packetRtt[RTT_INDEX_9],
                udpTestResult.getLostPackages()};

        // Wraps the row as a batch of one, giving shape 1 x 14 for WiFi.
        float[][] classifierInput = new float[1][input.length];
        classifierInput[0] = input;

        return classifierInput;

    }

    public static float[][] toCellularModelInput(SpeedTestResult speedTestResult) {
        IcmpUdpRoundTripRecord udpTestResult = speedTestResult.getUdpTestResult();
        int[] packetRtt = udpTestResult.getPacketRoundTripTimes();

        // There are twelve features: mapped cellular connection type, ten RTTs, and lost packets,
        // with no duration or signal strength.
        float[] input = {
                RxConnectivityManager.mapCellularConnectionType(speedTestResult.getNetworkSummary().getMobileDetails().getMobileNetworkType()),
                packetRtt[RTT_INDEX_0],
                packetRtt[RTT_INDEX_1],
                packetRtt[RTT_INDEX_2],
                packetRtt[RTT_INDEX_3],
                packetRtt[RTT_INDEX_4],
                packetRtt[RTT_INDEX_5],
                packetRtt[RTT_INDEX_6],
                packetRtt[RTT_INDEX_7],
                packetRtt[RTT_INDEX_8],
                packetRtt[RTT_INDEX_9],
                udpTestResult.getLostPackages()};

        float[][] classifierInput = new float[1][input.length];
        classifierInput[0] = input;

        return classifierInput;

    }

    /**
     * Returns the 1-based index of the highest score, so [0.1, 0.7, 0.2] gives 2. On ties the
     * first maximum wins because the comparison is strict.
     */
    static int getQualityClassFromOutput(float... classifierOutput) {

        // Float.MIN_VALUE is the smallest positive float, not the most negative one, so scores at
        // or below it never win. An all-zero, all-negative or empty output yields class 1.
        float maxOutput = Float.MIN_VALUE;
        int qualityClass = 1;

        for (int index = 0; index < classifierOutput.length; index++) {
            if (classifierOutput[index] > maxOutput) {
                maxOutput = classifierOutput[index];
                qualityClass = index + 1;
            }
        }
        return qualityClass;
    }

    /**
     * For example, 2437 gives 0, 5500 gives 1, and 5900 or 0 gives -1.
     */
    private static int mapFrequencyToFeatureValue(int networkFrequency) {
        if (networkFrequency >= LOWER_BOUND_2_4_GHZ && networkFrequency<= UPPER_BOUND_2_4_GHZ) {
            return 0;
        } else if (networkFrequency >= LOWER_BOUND_5_GHZ && networkFrequency <= UPPER_BOUND_5_GHZ) {
            return 1;
        } else {
            return -1;
        }
    }

}
