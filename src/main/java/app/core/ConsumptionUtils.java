package app.core;

import com.meldalio.oneapp.core.data.entity.Money;

import java.text.NumberFormat;
import java.util.Currency;
import java.util.Locale;

/**
 * Formatting of consumption values and offer prices. Data volumes (MB/MiB, GB/GiB) are the
 * special units: they are shown as number and upper-case unit ("1.50 GB") rather than through a
 * localised unit label.
 */
public final class ConsumptionUtils {

    private ConsumptionUtils() {
    }

    public static boolean isSpecialUnit(String unit) {
        return unit != null && (unit.equalsIgnoreCase("mb") || unit.equalsIgnoreCase("mib")
                || unit.equalsIgnoreCase("gb") || unit.equalsIgnoreCase("gib"));
    }

    /**
     * Whole values without decimals ("3 GB"), others with two ("1.50 GB"); MiB prints as MB and
     * GiB as GB.
     */
    public static CharSequence formatSpecialValue(Float value, String unit) {
        String label = unit.equalsIgnoreCase("mb") || unit.equalsIgnoreCase("mib") ? "MB" : "GB";
        String number = value - value.intValue() == 0f
                ? Integer.toString(value.intValue())
                : String.format(Locale.getDefault(), "%.2f", value);
        return number + " " + label;
    }

    /**
     * An ISO currency code gives that locale's currency format ("12,50 €"); any other unit follows
     * the number. A missing amount gives an empty text.
     */
    public static CharSequence formatMoney(Money money, Locale locale) {
        if (money == null || money.getValue() == null) {
            return "";
        }
        String unit = money.getUnit();
        Currency currency = null;
        if (unit != null && unit.length() == 3) {
            try {
                currency = Currency.getInstance(unit.toUpperCase(Locale.ROOT));
            } catch (IllegalArgumentException e) {
                currency = null;
            }
        }
        if (currency == null) {
            String number = NumberFormat.getNumberInstance(locale).format(money.getValue());
            return unit == null || unit.isEmpty() ? number : number + " " + unit;
        }
        NumberFormat format = NumberFormat.getCurrencyInstance(locale);
        format.setCurrency(currency);
        return format.format(money.getValue());
    }
}
