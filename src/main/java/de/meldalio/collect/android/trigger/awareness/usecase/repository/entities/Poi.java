/*
 * A plain mutable row of the poi table: a geohash cell key, a visit count and a timestamp. The
 * setters fill it when a row is read back, and toString prints all three fields for logging.
 */
package de.meldalio.collect.android.trigger.awareness.usecase.repository.entities;

import com.google.common.base.MoreObjects;

/** A place where the still-fence fired: its geohash cell, how often it was visited, and when last. */
public class Poi {

    private String mGeohash;
    private int mVisits;
    private long mTimestamp;

    public String getGeohash() {
        return mGeohash;
    }

    public void setGeohash(String geohash) {
        mGeohash = geohash;
    }

    public int getVisits() {
        return mVisits;
    }

    public void setVisits(int visits) {
        mVisits = visits;
    }

    public long getTimestamp() {
        return mTimestamp;
    }

    public void setTimestamp(long timestamp) {
        mTimestamp = timestamp;
    }

    @Override
    public String toString() {
        return MoreObjects.toStringHelper(this).add("geohash", mGeohash).add("visits", mVisits).add("timestamp", mTimestamp).toString();
    }
}
