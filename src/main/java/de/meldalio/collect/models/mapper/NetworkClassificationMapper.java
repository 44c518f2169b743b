/*
 * Turns a speed-test record into a SharedNetworkClassificationResult by reading the classification
 * code and the network interface from its UDP round-trip record. Missing pieces fall back to
 * UNCLASSIFIED for the classification and to UNKNOWN for the network type, and the class cannot be
 * instantiated.
 */
package de.meldalio.collect.models.mapper;

import de.meldalio.collect.models.network.NetworkType;
import de.meldalio.collect.models.network.SharedNetworkClassificationResult;
import de.meldalio.collect.models.network.classification.Classification;
import de.meldalio.collect.models.network.speedtest.SpeedTestRecord;

public final class NetworkClassificationMapper {
    private NetworkClassificationMapper() {
        throw new IllegalStateException("Utility class");
    }

    public static SharedNetworkClassificationResult getSharedObjectFromSpeedTestRecord(SpeedTestRecord record) {
        final SharedNetworkClassificationResult.Builder builder = new SharedNetworkClassificationResult.Builder();
        // Without a round-trip record or a classification record there is no code to look up, so
        // the result is UNCLASSIFIED, which SharedNetworkClassificationResult turns into
        // QualityType.UNKNOWN.
        if (record.getUdpRoundtripRecord() == null ||
                record.getUdpRoundtripRecord().getNetworkClassificationRecord() == null) {
            return builder
                    .setClassification(Classification.UNCLASSIFIED)
                    .setNetworkType(getNetworkTypeFromSpeedTestRecord(record)).build();
        }
        // The integer code is used as an index into Classification.values(), so 3 gives OK; a code
        // outside 0 to 6 throws ArrayIndexOutOfBoundsException.
        builder
                .setClassification(Classification.values()[record.getUdpRoundtripRecord()
                        .getNetworkClassificationRecord().getClassification()])
                .setNetworkType(getNetworkTypeFromSpeedTestRecord(record)).build();
        return builder.build();
    }

    private static NetworkType getNetworkTypeFromSpeedTestRecord(SpeedTestRecord record) {
        // Falls back to UNKNOWN when there is no round-trip record or its environment reports no
        // interface; otherwise NetworkType.getNetworkType keeps WIFI and CELL and turns every
        // other interface into UNKNOWN.
        if (record.getUdpRoundtripRecord() != null
                && record.getUdpRoundtripRecord().getSpeedTestEnvironment().getNetworkInterface() != null) {
            return NetworkType.getNetworkType(record.getUdpRoundtripRecord().getSpeedTestEnvironment()
                    .getNetworkInterface());
        }
        return NetworkType.UNKNOWN;
    }
}
