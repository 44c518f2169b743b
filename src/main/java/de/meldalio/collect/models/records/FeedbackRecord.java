package de.meldalio.collect.models.records;

import de.meldalio.collect.models.records.kpi.TraceRecord;

import java.util.List;

import com.google.gson.annotations.SerializedName;
import com.google.common.base.MoreObjects;

/**
 * A user rating within a rating range, with additional metadata.
 */
public final class FeedbackRecord {

    @SerializedName("rmi")
    private final int mRatingMin;

    @SerializedName("rma")
    private final int mRatingMax;

    @SerializedName("rat")
    private final int mRating;

    @SerializedName("mda")
    private final List<MetadataRecord> mMetadata;

    /**
     * Not final and not set by the constructor or builder, so it stays null after construction. It
     * is also left out of toString().
     */
    @SerializedName("trc")
    private TraceRecord mTrc;

    /**
     * Construct an instance from the given params.
     *
     * @param minRating the minimum rating.
     * @param maxRating the max rating.
     * @param rating    the given rating value.
     * @param metadata  the metadata records.
     */
    private FeedbackRecord(int minRating, int maxRating, int rating, List<MetadataRecord> metadata) {
        mRatingMin = minRating;
        mRatingMax = maxRating;
        mRating = rating;
        mMetadata = metadata;
    }

    public final int getRatingMin() {
        return mRatingMin;
    }

    public final int getRatingMax() {
        return mRatingMax;
    }

    public final int getRating() {
        return mRating;
    }

    public final List<MetadataRecord> getMetadata() {
        return mMetadata;
    }

    @Override
    public final String toString() {
        // @formatter:off
        return MoreObjects.toStringHelper(getClass().getSimpleName())
            .add("ratingMin", mRatingMin)
            .add("ratingMax", mRatingMax)
            .add("rating", mRating)
            .add("metadata", mMetadata)
            .toString();
        // @formatter:on
    }

    /**
     * Helper class to build an {@link FeedbackRecord}.
     */
    public static class Builder {

        /**
         * Unset ints stay 0. A builder with no setters called yields a range of 0 to 0 with rating
         * 0.
         */
        private int mRatingMin;

        private int mRatingMax;

        private int mRating;

        private List<MetadataRecord> mMetadata;

        public Builder setRatingMin(int ratingMin) {
            mRatingMin = ratingMin;
            return this;
        }

        public Builder setRatingMax(int ratingMax) {
            mRatingMax = ratingMax;
            return this;
        }

        public Builder setRating(int rating) {
            mRating = rating;
            return this;
        }

        /**
         * The list is passed on as given and may be null.
         */
        public Builder setMetadata(List<MetadataRecord> metadata) {
            mMetadata = metadata;
            return this;
        }

        /**
         * Create this instance.
         *
         * @return an object instance from this generator, should not be {@code null}.
         */
        public FeedbackRecord build() {
            return new FeedbackRecord(mRatingMin, mRatingMax, mRating, mMetadata);
        }
    }
}
