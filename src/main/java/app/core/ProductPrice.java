package app.core;

import com.meldalio.oneapp.core.data.entity.Price;

import java.io.Serializable;

/**
 * A device's instalment price (a service's productPrice): the amount of one instalment, the
 * period it recurs in, how many instalments there are in all, and whether it can be paid now.
 */
public class ProductPrice implements Serializable {

    private Price price;
    private RecurringPeriod2 recurringChargePeriod;
    private Integer recurringChargeOccurrence;
    private boolean payable;

    public Price getPrice() {
        return price;
    }

    public RecurringPeriod2 getRecurringChargePeriod() {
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
        if (recurringChargePeriod == RecurringPeriod2.DAY) {
            return R.string.charge_period_day_currency;
        } else if (recurringChargePeriod == RecurringPeriod2.WEEK) {
            return R.string.charge_period_week_currency;
        }
        return R.string.charge_period_month_currency;
    }
}
