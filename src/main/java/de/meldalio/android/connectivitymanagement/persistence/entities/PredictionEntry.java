/*
 * Holds one stored prediction: a network (ssid, bssid) at one weekday and hour, with its geohash,
 * score, confidence, model id, creation date and insert time. Instances come from the ten-argument
 * constructor or from the Builder, and newBuilder(copy) starts a builder pre-filled from an
 * existing entry so chosen fields can be changed. equals and hashCode use all ten fields, while
 * toString prints only six of them.
 */
package de.meldalio.android.connectivitymanagement.persistence.entities;

import java.util.Date;
import java.util.Objects;

import com.google.common.base.MoreObjects;

/**
 * This class is responsible for storing a set of predictions belonging to a specific place and time.
 * The time is identified by the combination of weekday and dayhour.
 */
public class PredictionEntry {

    /**
     * The fields are package-private and not final, so classes in this package can change an entry
     * after it is built.
     */
    String ssid;

    String bssid;

    /**
     * @value: Calendar.SUNDAY    	   1
     *   	   Calendar.MONDAY   	   2
     *   	   Calendar.TUESDAY  	   3
     *   	   Calendar.WEDNESDAY	   4
     * 		   Calendar.THURSDAY	   5
     * 		   Calendar.FRIDAY        6
     * 		   Calendar.SATURDAY	   7
     */
    int weekday;

    /**
     * @value from 0 to 23
     *        24 different hours
     */
    int dayhour;

    String geohash;

    int score;

    int confidence;

    String modelId;

    Date creationDate;

    Date insertTime;

    /**
     * Takes all ten values in the same order as the `predictions` table columns.
     */
    public PredictionEntry(String ssid, String bssid, int weekday, int dayhour, String geohash, int score, int confidence, String modelId, Date creationDate, Date insertTime) {
        this.ssid = ssid;
        this.bssid = bssid;
        this.weekday = weekday;
        this.dayhour = dayhour;
        this.geohash = geohash;
        this.score = score;
        this.confidence = confidence;
        this.modelId = modelId;
        this.creationDate = creationDate;
        this.insertTime = insertTime;
    }

    /**
     * Reached only through Builder.build; setters that were never called leave null strings and
     * dates and zero ints, and a zero weekday lies outside the documented 1 to 7 range.
     */
    private PredictionEntry(Builder builder) {
        ssid = builder.ssid;
        bssid = builder.bssid;
        weekday = builder.weekday;
        dayhour = builder.dayhour;
        geohash = builder.geohash;
        score = builder.score;
        confidence = builder.confidence;
        modelId = builder.modelId;
        creationDate = builder.creationDate;
        insertTime = builder.insertTime;
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    /**
     * Copies values field by field; the Date objects are shared with the source entry, not cloned.
     */
    public static Builder newBuilder(PredictionEntry copy) {
        Builder builder = new Builder();
        builder.ssid = copy.getSsid();
        builder.bssid = copy.getBssid();
        builder.weekday = copy.getWeekday();
        builder.dayhour = copy.getDayhour();
        builder.geohash = copy.getGeohash();
        builder.score = copy.getScore();
        builder.confidence = copy.getConfidence();
        builder.modelId = copy.getModelId();
        builder.creationDate = copy.getCreationDate();
        builder.insertTime = copy.getInsertTime();
        return builder;
    }

    public String getSsid() {
        return ssid;
    }

    public String getBssid() {
        return bssid;
    }

    public int getWeekday() {
        return weekday;
    }

    public int getDayhour() {
        return dayhour;
    }

    public String getGeohash() {
        return geohash;
    }

    public int getScore() {
        return score;
    }

    public int getConfidence() {
        return confidence;
    }

    public String getModelId() {
        return modelId;
    }

    public Date getCreationDate() {
        return creationDate;
    }

    public Date getInsertTime() {
        return insertTime;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        PredictionEntry that = (PredictionEntry) o;
        // ssid, bssid, geohash and modelId are compared with equals on this instance, so a null in
        // one of them throws NullPointerException, while the two dates go through Objects.equals
        // and may be null.
        return weekday == that.weekday &&
                dayhour == that.dayhour &&
                score == that.score &&
                confidence == that.confidence &&
                Objects.equals(creationDate, that.creationDate) &&
                ssid.equals(that.ssid) &&
                bssid.equals(that.bssid) &&
                geohash.equals(that.geohash) &&
                modelId.equals(that.modelId) &&
                Objects.equals(insertTime, that.insertTime);
    }

    @Override
    public int hashCode() {
        // Hashes the same ten fields that equals compares, so equal entries always produce equal
        // hash codes.
        return Objects.hash(ssid, bssid, weekday, dayhour, geohash, score, confidence, modelId, creationDate, insertTime);
    }

    @Override
    public String toString() {
        // geohash, modelId and both dates are left out, so two unequal entries can print the same
        // text.
        return MoreObjects.toStringHelper(getClass().getSimpleName())
                .add("ssid", ssid)
                .add("bssid", bssid)
                .add("weekDay", weekday)
                .add("dayHour", dayhour)
                .add("score", score)
                .add("confidence", confidence)
                .toString();
    }

    /**
     * Each setter returns the builder for chaining, and calling a setter twice keeps the last
     * value.
     */
    public static final class Builder {

        private String ssid;
        private String bssid;
        private int weekday;
        private int dayhour;
        private String geohash;
        private int score;
        private int confidence;
        private String modelId;
        private Date creationDate;
        private Date insertTime;

        public final Builder ssid(String val) {
            ssid = val;
            return this;
        }

        public final Builder bssid(String val) {
            bssid = val;
            return this;
        }

        public final Builder weekday(int val) {
            weekday = val;
            return this;
        }

        public final Builder dayhour(int val) {
            dayhour = val;
            return this;
        }

        public final Builder geohash(String val) {
            geohash = val;
            return this;
        }

        public final Builder score(int val) {
            score = val;
            return this;
        }

        public final Builder confidence(int val) {
            confidence = val;
            return this;
        }

        public final Builder modelId(String val) {
            modelId = val;
            return this;
        }

        public final Builder creationDate(Date val) {
            creationDate = val;
            return this;
        }

        public final Builder insertTime(Date val) {
            insertTime = val;
            return this;
        }

        /**
         * Performs no validation, and the builder can be reused, each build producing a new entry
         * from its current values.
         */
        public final PredictionEntry build() {
            return new PredictionEntry(this);
        }
    }
}
