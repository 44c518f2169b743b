/*
 * Parallel set of period constants to ChargePeriod, resolving to the charge_period_label_*
 * resources. It uses the same keys, the same counted-resource split and the same builder logic
 * over LanguageService. Each constant carries a SerializedAs annotation with its lowercase name.
 * The one difference in behavior is in getChargePeriodString: with counting on and a null or zero
 * count, it returns null instead of the plain label.
 */
package app.core;

import java.io.Serializable;
import java.util.AbstractMap;
import java.util.HashMap;

/**
 * The boolean parameter z selects the counted resource. Only DAY, WEEK and MONTH have one; the
 * others return their plain id for either value.
 */
public enum ChargePeriodLabel implements Serializable {
    /**
     * MINUTE and HOUR return the same id whatever z is. Counted output for them therefore formats
     * the plain label resource, with the count under "minutes" or "hours".
     */
    @SerializedAs(value = "minute") MINUTE {
        @Override
        public final int getCurrencyStringResId() {
            return R.string.charge_period_label_minute_currency;
        }

        @Override
        public final int getStringResId() {
            return R.string.charge_period_label_minute;
        }

        @Override
        public final String getKey() {
            return "minutes";
        }

        @Override
        public final int getCurrencyStringResId(boolean z) {
            return getCurrencyStringResId();
        }

        @Override
        public final int getStringResId(boolean z) {
            return getStringResId();
        }
    },
    @SerializedAs(value = "hour") HOUR {
        @Override
        public final int getCurrencyStringResId() {
            return R.string.charge_period_label_hour_currency;
        }

        @Override
        public final int getStringResId() {
            return R.string.charge_period_label_hour;
        }

        @Override
        public final String getKey() {
            return "hours";
        }

        @Override
        public final int getCurrencyStringResId(boolean z) {
            return getCurrencyStringResId();
        }

        @Override
        public final int getStringResId(boolean z) {
            return getStringResId();
        }
    },
    /**
     * With z true, DAY yields charge_period_label_day_count; WEEK and MONTH below follow the same
     * pattern.
     */
    @SerializedAs(value = "day") DAY {
        @Override
        public final int getCurrencyStringResId() {
            return R.string.charge_period_label_day_currency;
        }

        @Override
        public final int getStringResId() {
            return R.string.charge_period_label_day;
        }

        @Override
        public final String getKey() {
            return "days";
        }

        @Override
        public final int getCurrencyStringResId(boolean z) {
            if (z) {
                return R.string.charge_period_label_day_count_currency;
            }
            return getCurrencyStringResId();
        }

        @Override
        public final int getStringResId(boolean z) {
            if (z) {
                return R.string.charge_period_label_day_count;
            }
            return getStringResId();
        }
    },
    @SerializedAs(value = "week") WEEK {
        @Override
        public final int getCurrencyStringResId() {
            return R.string.charge_period_label_week_currency;
        }

        @Override
        public final int getStringResId() {
            return R.string.charge_period_label_week;
        }

        @Override
        public final String getKey() {
            return "weeks";
        }

        @Override
        public final int getCurrencyStringResId(boolean z) {
            if (z) {
                return R.string.charge_period_label_week_count_currency;
            }
            return getCurrencyStringResId();
        }

        @Override
        public final int getStringResId(boolean z) {
            if (z) {
                return R.string.charge_period_label_week_count;
            }
            return getStringResId();
        }
    },
    @SerializedAs(value = "month") MONTH {
        @Override
        public final int getCurrencyStringResId() {
            return R.string.charge_period_label_month_currency;
        }

        @Override
        public final int getStringResId() {
            return R.string.charge_period_label_month;
        }

        @Override
        public final String getKey() {
            return "months";
        }

        @Override
        public final int getCurrencyStringResId(boolean z) {
            if (z) {
                return R.string.charge_period_label_month_count_currency;
            }
            return getCurrencyStringResId();
        }

        @Override
        public final int getStringResId(boolean z) {
            if (z) {
                return R.string.charge_period_label_month_count;
            }
            return getStringResId();
        }
    };

    public abstract int getCurrencyStringResId();

    public abstract int getCurrencyStringResId(boolean z);

    /**
     * Map key for the count in the formatted strings; the values match ChargePeriod's keys.
     */
    public abstract String getKey();

    public abstract int getStringResId();

    public abstract int getStringResId(boolean z);

    /**
     * Returns the plain label when z is false, null when z is true but num is null or zero, and
     * otherwise the counted label. For example, MONTH with num 6 formats
     * charge_period_label_month_count with {"months": 6}. Callers must handle the null case.
     */
    public CharSequence getChargePeriodString(LanguageService languageService, boolean z, Integer num) {
        if (!z) {
            return languageService.getString(getStringResId(), new Object[0]);
        }
        if (num == null || num.intValue() == 0) {
            // Zero is treated like a missing count, so a zero count never reaches the formatted
            // resource.
            return null;
        }
        AbstractMap<String, Object> hashMap = new HashMap<>();
        hashMap.put(getKey(), num);
        return languageService.getFormattedString(getStringResId(true), hashMap);
    }

    /**
     * Same shape as getChargePeriodString, plus the amount: positional in the plain form, and
     * named "amount" in the counted map.
     */
    public CharSequence getChargePeriodCurrencyString(LanguageService languageService, boolean z, Integer num, CharSequence charSequence) {
        if (!z) {
            return languageService.getString(getCurrencyStringResId(), charSequence);
        }
        // Also null for a null or zero count when z is true.
        if (num == null || num.intValue() == 0) {
            return null;
        }
        AbstractMap<String, Object> hashMap = new HashMap<>();
        hashMap.put("amount", charSequence);
        hashMap.put(getKey(), num);
        return languageService.getFormattedString(getCurrencyStringResId(true), hashMap);
    }
}
