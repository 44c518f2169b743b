/*
 * Immutable carrier of one rating and the scale it was given on. The constructor does not check
 * that the rating lies between min and max. It stores the metadata map as given, so later changes
 * to that map show through getMetadata.
 */
package de.meldalio.collect.models.triggers;

import java.util.Map;

/** A user's rating of the current connection, with optional metadata. */
public class RatingPayload {

    private final int mRatingMin;
    private final int mRatingMax;
    private final int mRating;
    private final Map<String, Object> mMetadata;

    public RatingPayload(int ratingMin, int ratingMax, int rating, Map<String, Object> metadata) {
        mRatingMin = ratingMin;
        mRatingMax = ratingMax;
        mRating = rating;
        mMetadata = metadata;
    }

    public int getRatingMin() {
        return mRatingMin;
    }

    public int getRatingMax() {
        return mRatingMax;
    }

    public int getRating() {
        return mRating;
    }

    public Map<String, Object> getMetadata() {
        return mMetadata;
    }
}
