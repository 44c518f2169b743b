/*
 * Immutable result pairing a Classification and a NetworkType with a QualityType derived from the
 * classification during construction. The constructor is package-private, so code outside the
 * package goes through Builder, which collects the two inputs and passes them on in build.
 */
package de.meldalio.collect.models.network;

import de.meldalio.collect.models.network.classification.Classification;

public class SharedNetworkClassificationResult {

    // --------------------------------------------------------------------------

    //  Global Fields

    // --------------------------------------------------------------------------

    private final Classification mClassification;

    private final QualityType mQualityType;
    private final NetworkType mNetworkType;

    // --------------------------------------------------------------------------

    //  Constructors

    // --------------------------------------------------------------------------

    SharedNetworkClassificationResult(Classification classification, NetworkType networkType) {
        // Must come before the next line, because setQualityType switches on mClassification; in
        // the reverse order it would read null and throw.
        mClassification = classification;
        mQualityType = setQualityType();
        mNetworkType = networkType;
    }

    /**
     * Folds the levels into buckets: BAD and SLOW give SLOW, OK gives MODERATE, and GOOD, FAST and
     * VERY_FAST give FAST. UNCLASSIFIED matches no case and reaches UNKNOWN, and a null
     * classification throws NullPointerException from the switch.
     */
    private QualityType setQualityType(){
        switch (mClassification){
            case BAD:
            case SLOW:
                return QualityType.SLOW;
            case OK:
                return QualityType.MODERATE;
            case GOOD:
            case FAST:
            case VERY_FAST:
                return QualityType.FAST;
        }
        return QualityType.UNKNOWN;
    }

    public Classification getClassification() {
        return mClassification;
    }
    public QualityType getQualityType() {
        return mQualityType;
    }
    public NetworkType getNetworkType() {
        return mNetworkType;
    }

    /**
     * Static Builder in order to create a {@link SharedNetworkClassificationResult} instance.
     */
    public static class Builder {

        // --------------------------------------------------------------------------

        //  Builder Fields
        private Classification mClassification;
        private NetworkType mNetworkType;

        // --------------------------------------------------------------------------

        //  Methods

        // --------------------------------------------------------------------------

        @SuppressWarnings("SameParameterValue")
        public Builder setClassification(final Classification classification) {
            mClassification = classification;
            return this;
        }

        public Builder setNetworkType(NetworkType networkType) {
            mNetworkType = networkType;
            return this;
        }

        /**
         * A null network type is kept as is, but a null classification fails in the constructor;
         * each call makes a new instance.
         */
        public SharedNetworkClassificationResult build() {
            return new SharedNetworkClassificationResult(mClassification, mNetworkType);
        }
    }
}
