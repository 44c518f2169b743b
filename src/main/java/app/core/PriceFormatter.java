package app.core;

import com.meldalio.oneapp.core.data.entity.Money;
import com.meldalio.oneapp.core.data.entity.Price;

import java.text.NumberFormat;
import java.util.Currency;
import java.util.Locale;

/**
 * Formats amounts for display in the default locale: an ISO currency code gives the currency
 * format of that locale (e.g. "12,50 €"), any other unit (e.g. "points") follows the number.
 * A missing amount formats as an empty text.
 */
public final class PriceFormatter {

    private PriceFormatter() {
    }

    public static CharSequence format(Number amount, String currencyCode) {
        if (amount == null) {
            return "";
        }
        Currency currency = toCurrency(currencyCode);
        if (currency == null) {
            String number = NumberFormat.getNumberInstance(Locale.getDefault()).format(amount);
            return currencyCode == null || currencyCode.isEmpty() ? number : number + " " + currencyCode;
        }
        NumberFormat format = NumberFormat.getCurrencyInstance(Locale.getDefault());
        format.setCurrency(currency);
        return format.format(amount);
    }

    public static CharSequence format(Money money) {
        return money == null ? "" : format(money.getValue(), money.getUnit());
    }

    public static CharSequence format(Price price) {
        return price == null ? "" : format(price.getAmount(), price.getCurrencyCode());
    }

    public static CharSequence formatPrice(Money money) {
        return format(money);
    }

    /**
     * The currency of the locale's country, or null where the locale names none.
     */
    public static String getCurrencyCode(Locale locale) {
        try {
            return Currency.getInstance(locale).getCurrencyCode();
        } catch (IllegalArgumentException | NullPointerException e) {
            return null;
        }
    }

    public static String getCurrencySymbol(String currencyCode) {
        Currency currency = toCurrency(currencyCode);
        return currency == null ? currencyCode : currency.getSymbol(Locale.getDefault());
    }

    private static Currency toCurrency(String currencyCode) {
        if (currencyCode == null || currencyCode.length() != 3) {
            return null;
        }
        try {
            return Currency.getInstance(currencyCode.toUpperCase(Locale.ROOT));
        } catch (IllegalArgumentException e) {
            return null;
        }
    }
}
