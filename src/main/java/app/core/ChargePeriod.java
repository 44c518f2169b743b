/*
 * Maps each billing period, minute through month, to string resource ids and a count key, and
 * builds localized period labels through LanguageService. Each builder uses one of two paths. One
 * is the plain resource via getString. The other, used when counting is requested with a nonzero
 * count, is the counted resource via getFormattedString, with a map keyed by getKey(). Gson reads
 * and writes the constants as the lowercase names given in SerializedName.
 */
package app.core;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.AbstractMap;
import java.util.HashMap;

/**
 * Each constant overrides all five abstract lookups, so a new constant must supply every one of
 * them. Its key is the map name under which the count reaches getFormattedString.
 */
public enum ChargePeriod implements Serializable {
    /**
     * MINUTE and HOUR have no counted resources, and their boolean overloads ignore the flag. A
     * counted request therefore still formats the plain resource: for example, MINUTE with count 5
     * passes {"minutes": 5} to getFormattedString with charge_period_minute.
     */
    @SerializedName("minute") MINUTE {
        @Override
        public final int getCurrencyStringResId() {
            return R.string.charge_period_minute_currency;
        }

        @Override
        public final int getStringResId() {
            return R.string.charge_period_minute;
        }

        @Override
        public final String getKey() {
            return "minutes";
        }

        @Override
        public final int getCurrencyStringResId(boolean withCount) {
            return getCurrencyStringResId();
        }

        @Override
        public final int getStringResId(boolean withCount) {
            return getStringResId();
        }
    },
    @SerializedName("hour") HOUR {
        @Override
        public final int getCurrencyStringResId() {
            return R.string.charge_period_hour_currency;
        }

        @Override
        public final int getStringResId() {
            return R.string.charge_period_hour;
        }

        @Override
        public final String getKey() {
            return "hours";
        }

        @Override
        public final int getCurrencyStringResId(boolean withCount) {
            return getCurrencyStringResId();
        }

        @Override
        public final int getStringResId(boolean withCount) {
            return getStringResId();
        }
    },
    /**
     * DAY, WEEK and MONTH switch to a dedicated counted resource when withCount is true. For
     * example, DAY with count 3 formats charge_period_day_count with {"days": 3}.
     */
    @SerializedName("day") DAY {
        @Override
        public final int getCurrencyStringResId() {
            return R.string.charge_period_day_currency;
        }

        @Override
        public final int getStringResId() {
            return R.string.charge_period_day;
        }

        @Override
        public final String getKey() {
            return "days";
        }

        @Override
        public final int getCurrencyStringResId(boolean withCount) {
            if (withCount) {
                return R.string.charge_period_day_count_currency;
            }
            return getCurrencyStringResId();
        }

        @Override
        public final int getStringResId(boolean withCount) {
            if (withCount) {
                return R.string.charge_period_day_count;
            }
            return getStringResId();
        }
    },
    @SerializedName("week") WEEK {
        @Override
        public final int getCurrencyStringResId() {
            return R.string.charge_period_week_currency;
        }

        @Override
        public final int getStringResId() {
            return R.string.charge_period_week;
        }

        @Override
        public final String getKey() {
            return "weeks";
        }

        @Override
        public final int getCurrencyStringResId(boolean withCount) {
            if (withCount) {
                return R.string.charge_period_week_count_currency;
            }
            return getCurrencyStringResId();
        }

        @Override
        public final int getStringResId(boolean withCount) {
            if (withCount) {
                return R.string.charge_period_week_count;
            }
            return getStringResId();
        }
    },
    @SerializedName("month") MONTH {
        @Override
        public final int getCurrencyStringResId() {
            return R.string.charge_period_month_currency;
        }

        @Override
        public final int getStringResId() {
            return R.string.charge_period_month;
        }

        @Override
        public final String getKey() {
            return "months";
        }

        @Override
        public final int getCurrencyStringResId(boolean withCount) {
            if (withCount) {
                return R.string.charge_period_month_count_currency;
            }
            return getCurrencyStringResId();
        }

        @Override
        public final int getStringResId(boolean withCount) {
            if (withCount) {
                return R.string.charge_period_month_count;
            }
            return getStringResId();
        }
    };

    /**
     * Resource for the period label that embeds an amount. The no-argument forms are what the
     * boolean overloads fall back to when the flag is false.
     */
    public abstract int getCurrencyStringResId();

    public abstract int getCurrencyStringResId(boolean withCount);

    /**
     * Plural map key under which both builders pass the count.
     */
    public abstract String getKey();

    public abstract int getStringResId();

    public abstract int getStringResId(boolean withCount);

    /**
     * Never returns null. The plain label is used when counting is off or when count is null or
     * zero, so zero counts show the bare period name.
     */
    public CharSequence getChargePeriodString(LanguageService languageService, boolean withCount, Integer count) {
        // Plain label via getString with an empty argument array. The count is not read on this
        // path, so a null count is harmless.
        if (!withCount) {
            return languageService.getString(getStringResId(), new Object[0]);
        }
        if (count == null || count.intValue() == 0) {
            return languageService.getString(getStringResId(), new Object[0]);
        }
        // Only reached with a nonzero count; the single-entry map carries it under the period key.
        AbstractMap<String, Object> hashMap = new HashMap<>();
        hashMap.put(getKey(), count);
        return languageService.getFormattedString(getStringResId(true), hashMap);
    }

    /**
     * Unlike getChargePeriodString, this returns null when counting is on and count is null or zero,
     * so callers must handle a missing label.
     */
    public CharSequence getChargePeriodCurrencyString(LanguageService languageService, boolean withCount, Integer count, CharSequence amount) {
        if (!withCount) {
            // Without counting, the amount is passed as the only positional argument to the plain
            // currency resource.
            return languageService.getString(getCurrencyStringResId(), amount);
        }
        if (count == null || count.intValue() == 0) {
            return null;
        }
        // The counted form passes the amount under the fixed name "amount" next to the count. For
        // example, WEEK with count 2 and amount "9.99" gives {"amount": "9.99", "weeks": 2}.
        AbstractMap<String, Object> hashMap = new HashMap<>();
        hashMap.put("amount", amount);
        hashMap.put(getKey(), count);
        return languageService.getFormattedString(getCurrencyStringResId(true), hashMap);
    }
}
