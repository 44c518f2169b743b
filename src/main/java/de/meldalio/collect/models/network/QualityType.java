/*
 * Three speed buckets plus UNKNOWN, with int codes 0 to 3 from getValue;
 * SharedNetworkClassificationResult derives one from a Classification.
 */
package de.meldalio.collect.models.network;

public enum QualityType {

    SLOW(0),
    MODERATE(1),
    FAST(2),
    UNKNOWN(3);

    QualityType(int value) {
        this.mValue = value;
    }

    final int mValue;
    public final int getValue() {
        return mValue;
    }
}
