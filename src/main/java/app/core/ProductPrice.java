package app.core;

import com.meldalio.oneapp.core.data.entity.Price;

import java.io.Serializable;

/**
 * A device's instalment price (a service's productPrice): the amount of one instalment, the
 * period it recurs in, how many instalments there are in all, and whether it can be paid now.
 */
public class ProductPrice implements Serializable {

    private Price price;
    private ProductChargePeriod recurringChargePeriod;
    private Integer recurringChargeOccurrence;
    private boolean payable;

    public Price getPrice() {
        return price;
    }

    public ProductChargePeriod getRecurringChargePeriod() {
        return recurringChargePeriod;
    }

    /** The number of instalments in all; null when unknown. */
    public Integer getRecurringChargeOccurrence() {
        return recurringChargeOccurrence;
    }

    public boolean isPayable() {
        return payable;
    }

    /** The label of the instalment's period ("per month"); monthly when the price names none. */
    public int getRecurringChargePeriodStringForDevice() {
        if (recurringChargePeriod == ProductChargePeriod.DAY) {
            return R.string.charge_period_day_currency;
        } else if (recurringChargePeriod == ProductChargePeriod.WEEK) {
            return R.string.charge_period_week_currency;
        }
        return R.string.charge_period_month_currency;
    }
}
