/*
 * Holds a classification code, a model version string and an error list for one measurement,
 * serialized by Gson under qc, ver and err, and built through Builder because the constructor is
 * private. IcmpUdpRoundTripRecord carries one, and NetworkClassificationMapper turns its code into
 * a Classification.
 */
package de.meldalio.collect.models.network.speedtest;

import java.util.List;

import com.google.gson.annotations.SerializedName;

public final class NetworkClassificationRecord {

    // --------------------------------------------------------------------------

    //  Global Fields

    // --------------------------------------------------------------------------

    @SerializedName("qc")
    private final int mClassification;

    @SerializedName("ver")
    private final String mModelVersion;

    /**
     * Written and read by Gson under err; the class offers no getter for it.
     */
    @SerializedName("err")
    private final List<SpeedTestError> mSpeedTestErrors;

    // --------------------------------------------------------------------------

    //  Constructors

    // --------------------------------------------------------------------------

    @SuppressWarnings("SameParameterValue")
    private NetworkClassificationRecord(final int classification, final String modelVersion,
                                        final List<SpeedTestError> speedTestErrors) {
        mClassification = classification;
        mModelVersion = modelVersion;
        mSpeedTestErrors = speedTestErrors;
    }

    // --------------------------------------------------------------------------

    //  Methods

    // --------------------------------------------------------------------------

    public final int getClassification() {
        // The mapper uses this code as an index into Classification.values(), so only 0 to 6 map
        // to a level, with 0 meaning UNCLASSIFIED.
        return mClassification;
    }

    public final String getModelVersion() {
        return mModelVersion;
    }

    /**
     * Static Builder in order to create a {@link NetworkClassificationRecord} instance.
     */
    public static class Builder {

        // --------------------------------------------------------------------------

        //  Builder Fields

        // --------------------------------------------------------------------------

        private int mClassification;
        private String mModelVersion;
        private List<SpeedTestError> mSpeedTestErrors;

        // --------------------------------------------------------------------------

        //  Methods

        // --------------------------------------------------------------------------

        @SuppressWarnings("SameParameterValue")
        public Builder setClassification(final int classification) {
            // Left unset, the code stays 0, which the mapper reads as UNCLASSIFIED.
            mClassification = classification;
            return this;
        }

        @SuppressWarnings("SameParameterValue")
        public Builder setModelVersion(final String modelVersion) {
            mModelVersion = modelVersion;
            return this;
        }

        /**
         * Takes the whole list, despite the singular name, and keeps the reference as given.
         */
        public Builder setSpeedTestError(final List<SpeedTestError> speedTestErrors) {
            mSpeedTestErrors = speedTestErrors;
            return this;
        }

        /**
         * Creates a new record from the current builder values without checking any of them.
         */
        public NetworkClassificationRecord build() {
            return new NetworkClassificationRecord(mClassification, mModelVersion, mSpeedTestErrors);
        }
    }
}
