package app.core;

import com.meldalio.oneapp.core.data.entity.Price;

import java.io.Serializable;

/**
 * Serializable holder that exposes getters but no setters for its period and price.
 */
public class RecurringChargeInfo implements Serializable {

    private ProductChargePeriod recurringChargePeriod;
    private Price price;
    private Integer recurringChargeDuration;

    public ProductChargePeriod getRecurringChargePeriod() {
        return this.recurringChargePeriod;
    }

    public Price getPrice() {
        return this.price;
    }

    /** How many charge periods the charge recurs for; null when it does not end. */
    public Integer getRecurringChargeDuration() {
        return this.recurringChargeDuration;
    }
}
