/*
 * Ordered quality levels whose int codes 0 to 6 equal their declaration order, so a code from
 * NetworkClassificationRecord can index values() directly.
 */
package de.meldalio.collect.models.network.classification;

public enum Classification {
    UNCLASSIFIED(0),
    BAD(1),
    SLOW(2),
    OK(3),
    GOOD(4),
    FAST(5),
    VERY_FAST(6);

    Classification(int value) {
        this.mValue = value;
    }

    final int mValue;
    public final int getValue() {
        return mValue;
    }
}
