package de.meldalio.collect.models.records.kpi;

import com.google.common.base.MoreObjects;
import com.google.gson.annotations.SerializedName;

/**
 * Holds ratings and qualities for wifi and cellular. Each may be null, and the getters return null
 * unchanged rather than a default.
 */
public class SteeringDecisionValues {

    @SerializedName("wifiRating")
    private final Integer mWifiRating;
    @SerializedName("cellularRating")
    private final Integer mCellularRating;
    @SerializedName("wifiQuality")
    private final Integer mWifiQuality;
    @SerializedName("cellularQuality")
    private final Integer mCellularQuality;

    /**
     * The constructor is private, so instances come only from Builder.
     */
    private SteeringDecisionValues(Integer wifiRating, Integer cellularRating,
                                   Integer wifiQuality, Integer cellularQuality) {
        mWifiRating = wifiRating;
        mCellularRating = cellularRating;
        mWifiQuality = wifiQuality;
        mCellularQuality = cellularQuality;
    }

    public Integer getWifiRating() {
        return mWifiRating;
    }

    public Integer getCellularRating() {
        return mCellularRating;
    }

    public Integer getWifiQuality() {
        return mWifiQuality;
    }

    public Integer getCellularQuality() {
        return mCellularQuality;
    }

    /**
     * The labels here keep the m prefix, unlike the annotation strings.
     */
    @Override
    public String toString() {
        return MoreObjects.toStringHelper(getClass().getSimpleName())
                .add("mWifiRating", mWifiRating)
                .add("mCellularRating", mCellularRating)
                .add("mWifiQuality", mWifiQuality)
                .add("mCellularQuality", mCellularQuality)
                .toString();
    }

    /**
     * The class and its setters are final, so subclasses cannot change how values are collected.
     * Nothing ensures any value is set before build().
     */
    public static final class Builder {
        private Integer mWifiRating;
        private Integer mCellularRating;
        private Integer mWifiQuality;
        private Integer mCellularQuality;

        /**
         * @param wifiRating rating that concerns the steering decision for wifi.
         * @return your {@link Builder} for chaining.
         */
        public final Builder setWifiRating(Integer wifiRating) {
            this.mWifiRating = wifiRating;
            return this;
        }

        /**
         * @param cellularRating rating that concerns the steering decision for cellular.
         * @return your {@link Builder} for chaining.
         */
        public final Builder setCellularRating(Integer cellularRating) {
            this.mCellularRating = cellularRating;
            return this;
        }

        /**
         * @param wifiQuality quality that concerns the steering decision for the wifi.
         * @return your {@link Builder} for chaining.
         */
        public final Builder setWifiQuality(Integer wifiQuality) {
            this.mWifiQuality = wifiQuality;
            return this;
        }

        /**
         * @param cellularQuality quality that concerns the steering decision for the cellular.
         * @return your {@link Builder} for chaining.
         */
        public final Builder setCellularQuality(Integer cellularQuality) {
            this.mCellularQuality = cellularQuality;
            return this;
        }

        /**
         * The argument order matches the constructor. All four arguments are Integer, so a swap
         * would compile without notice.
         */
        public final SteeringDecisionValues build() {
            return new SteeringDecisionValues(mWifiRating, mCellularRating, mWifiQuality, mCellularQuality);
        }
    }

}
