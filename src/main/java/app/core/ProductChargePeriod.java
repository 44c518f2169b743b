/*
 * Lists the charge periods of a product, which Gson reads from JSON by each constant's lowercase
 * name. Each constant supplies a plural key and a singular key. It also gives string resource ids
 * for a plain period label and for a label with a currency, each with and without a plural choice.
 * getChargePeriodString combines these with LanguageService. It uses the no-arg id when no
 * quantity is shown, and otherwise the plural id filled with the quantity under the plural key.
 */
package app.core;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.AbstractMap;
import java.util.HashMap;

public enum ProductChargePeriod implements Serializable {
    @SerializedName("minute")
    MINUTE{

        @Override
        public String getKey() {
            return "minutes";
        }

        @Override
        public String getPeriodKey() {
            return "minute";
        }

        // Minute and hour have only plural resources, so both overloads return the same id
        // whatever isPlural is.
        @Override
        public int getStringResIdForCmd() {
            return CmdResources.PeriodStringIds.cmd__recurring__period_minutes_plural;
        }

        @Override
        public int getStringResIdForCmd(final boolean isPlural) {
            return getStringResIdForCmd();
        }

        // Minute has only one currency-period id as well, so the isPlural overload below ignores
        // its flag.
        @Override
        public int getCurrencyStringResIdForCmd() {
            return CmdResources.PeriodStringIds.cmd__recurring__currency_period_minutes;
        }

        @Override
        public int getCurrencyStringResIdForCmd(final boolean isPlural) {
            return getCurrencyStringResIdForCmd();
        }
    },

    @SerializedName("hour")
    HOUR{
        @Override
        public String getKey() {
            return "hours";
        }

        @Override
        public String getPeriodKey() {
            return "hour";
        }

        // As for minute, only the plural label id exists, so both overloads here give the same id
        // for labels and currency labels.
        @Override
        public int getStringResIdForCmd() {
            return CmdResources.PeriodStringIds.cmd__recurring__period_hours_plural;
        }

        @Override
        public int getStringResIdForCmd(final boolean isPlural) {
            return getStringResIdForCmd();
        }

        @Override
        public int getCurrencyStringResIdForCmd() {
            return CmdResources.PeriodStringIds.cmd__recurring__currency_period_hours;
        }

        @Override
        public int getCurrencyStringResIdForCmd(final boolean isPlural) {
            return getCurrencyStringResIdForCmd();
        }
    },

    /**
     * DAY, WEEK and MONTH each have distinct singular and plural ids for both kinds of label,
     * unlike MINUTE and HOUR.
     */
    @SerializedName("day")
    DAY{
        @Override
        public String getKey() {
            return "days";
        }

        @Override
        public String getPeriodKey() {
            return "day";
        }

        @Override
        public int getStringResIdForCmd() {
            return CmdResources.PeriodStringIds.cmd__recurring__period_daily;
        }

        @Override
        public int getStringResIdForCmd(final boolean isPlural) {
            // Day, week and month return the singular id by default and switch to the plural id
            // only when isPlural is true. The no-arg versions always return the singular id.
            int resId = CmdResources.PeriodStringIds.cmd__recurring__period_daily;
            if (isPlural) {
                resId = CmdResources.PeriodStringIds.cmd__recurring__period_days_plural;
            }
            return resId;
        }

        @Override
        public int getCurrencyStringResIdForCmd() {
            return CmdResources.PeriodStringIds.cmd__recurring__currency_period_daily;
        }

        // Example: isPlural false gives the daily currency id, true gives the days currency id.
        @Override
        public int getCurrencyStringResIdForCmd(final boolean isPlural) {
            int resId = CmdResources.PeriodStringIds.cmd__recurring__currency_period_daily;
            if (isPlural) {
                resId = CmdResources.PeriodStringIds.cmd__recurring__currency_period_days;
            }
            return resId;
        }
    },

    @SerializedName("week")
    WEEK{
        @Override
        public String getKey() {
            return "weeks";
        }

        @Override
        public String getPeriodKey() {
            return "week";
        }

        @Override
        public int getStringResIdForCmd() {
            return CmdResources.PeriodStringIds.cmd__recurring__period_weekly;
        }

        // Example: false gives the weekly id and true the weeks plural id.
        @Override
        public int getStringResIdForCmd(final boolean isPlural) {
            int resId = CmdResources.PeriodStringIds.cmd__recurring__period_weekly;
            if (isPlural) {
                resId = CmdResources.PeriodStringIds.cmd__recurring__period_weeks_plural;
            }
            return resId;
        }

        @Override
        public int getCurrencyStringResIdForCmd() {
            return CmdResources.PeriodStringIds.cmd__recurring__currency_period_weekly;
        }

        @Override
        public int getCurrencyStringResIdForCmd(final boolean isPlural) {
            int resId = CmdResources.PeriodStringIds.cmd__recurring__currency_period_weekly;
            if (isPlural) {
                resId = CmdResources.PeriodStringIds.cmd__recurring__currency_period_weeks;
            }
            return resId;

        }
    },

    @SerializedName("month")
    MONTH{
        @Override
        public String getKey() {
            return "months";
        }

        @Override
        public String getPeriodKey() {
            return "month";
        }

        @Override
        public int getStringResIdForCmd() {
            return CmdResources.PeriodStringIds.cmd__recurring__period_monthly;
        }

        @Override
        public int getStringResIdForCmd(final boolean isPlural) {
            int resId = CmdResources.PeriodStringIds.cmd__recurring__period_monthly;
            if (isPlural) {
                resId = CmdResources.PeriodStringIds.cmd__recurring__period_months_plural;
            }
            return resId;
        }

        @Override
        public int getCurrencyStringResIdForCmd() {
            return CmdResources.PeriodStringIds.cmd__recurring__currency_period_monthly;
        }

        // false gives the monthly currency id and true the months one.
        @Override
        public int getCurrencyStringResIdForCmd(final boolean isPlural) {
            int resId = CmdResources.PeriodStringIds.cmd__recurring__currency_period_monthly;
            if (isPlural) {
                resId = CmdResources.PeriodStringIds.cmd__recurring__currency_period_months;
            }
            return resId;

        }
    };

    /**
     * Plural name used as the placeholder key in quantity strings, for example "weeks" for WEEK.
     */
    public abstract String getKey();

    /**
     * Singular name, the same text as the constant's serialized name, for example "week" for WEEK.
     */
    public abstract String getPeriodKey();

    /**
     * Id of the label without a quantity: the daily, weekly or monthly text for day, week and
     * month, and the plural text for minute and hour.
     */
    public abstract int getStringResIdForCmd();

    /**
     * Id chosen by number: the plural one when isPlural is true for day, week and month, while
     * minute and hour ignore the flag.
     */
    public abstract int getStringResIdForCmd(boolean isPlural);

    /**
     * The same choice for the label shown with a currency amount; here only the isPlural overload
     * switches to a plural id.
     */
    public abstract int getCurrencyStringResIdForCmd();

    public abstract int getCurrencyStringResIdForCmd(boolean isPlural);

    /**
     * Builds the period label. If showQuantity is false, the no-arg resource is used and
     * quantityFrom is ignored, so WEEK gives the weekly text.
     */
    public CharSequence getChargePeriodString(LanguageService languageService, boolean showQuantity, Integer quantityFrom) {
        if (!showQuantity) {
            return languageService.getString(getStringResIdForCmd());
        }

        // A missing, zero or negative quantity gives null rather than a label, so callers must
        // handle null.
        if (quantityFrom == null || quantityFrom <= 0) {
            return null;
        }

        // Example: WEEK with quantityFrom 3 gives the params {"weeks": 3} and the weeks plural
        // resource id. For MINUTE the key is "minutes" and the id is the same either way.
        AbstractMap<String, Object> params = new HashMap<>();
        params.put(getKey(), quantityFrom);

        // Always asks for the plural id, so a quantity of 1 uses it too: DAY with 1 gives {"days":
        // 1} and the days plural id.
        return languageService.getFormattedString(getStringResIdForCmd(true), params);
    }
}
