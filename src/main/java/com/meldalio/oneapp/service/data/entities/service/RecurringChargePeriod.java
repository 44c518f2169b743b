/*
 * Maps each billing period Gson reads, from minute to month, to string resources for a plain
 * period label and for a price-per-period label. It also supplies a key that names the quantity
 * parameter in count strings. getChargePeriodString and getChargePeriodCurrencyString use forCount
 * to pick the plain or the count resource and fill it through the given StringProvider. MINUTE and
 * HOUR have only plural resources, so their forCount overloads ignore the flag. DAY, WEEK and
 * MONTH switch between a single-period label and a count form.
 */
package com.meldalio.oneapp.service.data.entities.service;

import com.google.gson.annotations.SerializedName;
import com.meldalio.oneapp.core.utils.StringProvider;
import app.core.R;

import java.util.HashMap;

public enum RecurringChargePeriod {
    @SerializedName("minute") MINUTE {
        @Override
        public int getStringResId() {
            return R.string.service__service_addon__period_minutes_plural;
        }

        @Override
        public int getStringResId(boolean forCount) {
            // Minutes always use the plural resource, so forCount changes nothing here.
            return getStringResId();
        }

        @Override
        public int getCurrencyStringResId() {
            return R.string.service__service_addon__currency_period_minutes;
        }

        @Override
        public int getCurrencyStringResId(boolean forCount) {
            return getCurrencyStringResId();
        }

        @Override
        public String getKey() {
            return "minutes";
        }
    },

    @SerializedName("hour") HOUR {
        @Override
        public int getStringResId() {
            return R.string.service__service_addon__period_hours_plural;
        }

        @Override
        public int getStringResId(boolean forCount) {
            return getStringResId();
        }

        // Like minutes, hours have one currency resource whatever forCount is.
        @Override
        public int getCurrencyStringResId() {
            return R.string.service__service_addon__currency_period_hours;
        }

        @Override
        public int getCurrencyStringResId(boolean forCount) {
            return getCurrencyStringResId();
        }

        @Override
        public String getKey() {
            return "hours";
        }
    },

    @SerializedName("day") DAY {
        @Override
        public int getStringResId() {
            return R.string.service__service_addon__period_daily;
        }

        @Override
        public int getStringResId(boolean forCount) {
            // forCount selects the form that takes a number of days; otherwise the single-period
            // label is used.
            if (forCount) {
                return R.string.service__service_addon__period_days_plural;
            }
            return getStringResId();
        }

        @Override
        public int getCurrencyStringResId() {
            return R.string.service__service_addon__currency_period_daily;
        }

        @Override
        public int getCurrencyStringResId(boolean forCount) {
            // The count form of the price string takes both the amount and the day count.
            if (forCount) {
                return R.string.service__service_addon__currency_period_days;
            }
            return getCurrencyStringResId();
        }

        @Override
        public String getKey() {
            return "days";
        }
    },

    @SerializedName("week") WEEK {
        @Override
        public int getStringResId() {
            return R.string.service__service_addon__period_weekly;
        }

        @Override
        public int getStringResId(boolean forCount) {
            if (forCount) {
                return R.string.service__service_addon__period_weeks_plural;
            }
            return getStringResId();
        }

        @Override
        public int getCurrencyStringResId() {
            return R.string.service__service_addon__currency_period_weekly;
        }

        @Override
        public int getCurrencyStringResId(boolean forCount) {
            if (forCount) {
                return R.string.service__service_addon__currency_period_weeks;
            }
            return getCurrencyStringResId();
        }

        @Override
        public String getKey() {
            return "weeks";
        }
    },

    @SerializedName("month") MONTH {
        @Override
        public int getStringResId() {
            return R.string.service__service_addon__period_monthly;
        }

        @Override
        public int getStringResId(boolean forCount) {
            if (forCount) {
                return R.string.service__service_addon__period_months_plural;
            }
            return getStringResId();
        }

        @Override
        public int getCurrencyStringResId() {
            return R.string.service__service_addon__currency_period_monthly;
        }

        @Override
        public int getCurrencyStringResId(boolean forCount) {
            if (forCount) {
                return R.string.service__service_addon__currency_period_months;
            }
            return getCurrencyStringResId();
        }

        @Override
        public String getKey() {
            return "months";
        }
    };

    public abstract int getStringResId();

    public abstract int getStringResId(boolean forCount);

    public abstract int getCurrencyStringResId();

    public abstract int getCurrencyStringResId(boolean forCount);

    /**
     * Used as the map key for the quantity in the count-form parameters built below.
     */
    public abstract String getKey();

    public CharSequence getChargePeriodString(StringProvider stringProvider, boolean forCount, Integer quantity) {
        if (forCount) {
            // A missing or zero quantity gives null instead of a label, e.g. DAY with quantity 0
            // returns null.
            if (quantity == null || quantity == 0) {
                return null;
            }
            HashMap<String, Object> params = new HashMap<>();
            // Example: DAY with quantity 3 passes {days=3} with the days plural resource.
            params.put(getKey(), quantity);
            return stringProvider.getStringWithParams(getStringResId(true), params);
        } else {
            // The plain label takes no arguments, so an empty array is passed.
            return stringProvider.getString(getStringResId(), new Object[]{});
        }
    }

    public CharSequence getChargePeriodCurrencyString(StringProvider stringProvider, boolean forCount, Integer quantity, CharSequence price) {
        if (forCount) {
            // Same rule as above: a null or zero quantity gives null and the price goes unused.
            if (quantity == null || quantity == 0) {
                return null;
            }
            HashMap<String, Object> params = new HashMap<>();
            // The price goes under amount and the count under the period key, e.g. MONTH with
            // quantity 2 passes {amount=price, months=2}.
            params.put("amount", price);
            params.put(getKey(), quantity);
            return stringProvider.getStringWithParams(getCurrencyStringResId(true), params);
        } else {
            // The single-period form takes only the price, as a positional argument.
            return stringProvider.getString(getCurrencyStringResId(), price);
        }
    }
}
