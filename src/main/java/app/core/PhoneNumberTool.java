package app.core;

import android.telephony.PhoneNumberFormattingTextWatcher;
import android.telephony.PhoneNumberUtils;
import android.text.TextWatcher;

import com.meldalio.oneapp.authinterface.cms.IAuthSettings;

import java.util.Locale;

import dagger.Lazy;
import okhttp3.OkHttpClient;

/**
 * Phone numbers as the app shows and sends them: normalized (digits and a leading +), E.164,
 * national and international display forms, for countryCode (the device locale's country, an
 * ISO 3166 code) unless a country is given.
 */
public class PhoneNumberTool {

    public final String countryCode;

    private final OkHttpClient client;
    private final IAuthSettings authSettings;
    private final Lazy<AnalyticsTracker> tracker;
    private final AnalyticsConfig analyticsConfig;

    public PhoneNumberTool(OkHttpClient client, IAuthSettings authSettings, Lazy<AnalyticsTracker> tracker, AnalyticsConfig analyticsConfig) {
        this.client = client;
        this.authSettings = authSettings;
        this.tracker = tracker;
        this.analyticsConfig = analyticsConfig;
        this.countryCode = Locale.getDefault().getCountry();
    }

    String country(String countryIso) {
        String iso = countryIso != null ? countryIso : countryCode;
        return iso.toUpperCase(Locale.ROOT);
    }

    /**
     * Only the digits, with a leading + kept and a leading 00 turned into +; null stays null.
     */
    public String normalize(CharSequence number) {
        if (number == null) {
            return null;
        }
        String text = number.toString().trim();
        StringBuilder digits = new StringBuilder();
        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            if (Character.isDigit(c)) {
                digits.append(c);
            }
        }
        if (text.startsWith("+")) {
            return "+" + digits;
        }
        if (digits.length() > 2 && digits.charAt(0) == '0' && digits.charAt(1) == '0') {
            return "+" + digits.substring(2);
        }
        return digits.toString();
    }

    public String normalizeNumber(CharSequence number) {
        return normalize(number);
    }

    public String parse(CharSequence number) {
        return normalize(number);
    }

    /**
     * The number in E.164 for the device's country; the normalized number when it cannot be
     * read as one.
     */
    public String formatE164(CharSequence number) {
        String normalized = normalize(number);
        if (normalized == null || normalized.isEmpty()) {
            return normalized;
        }
        String e164 = PhoneNumberUtils.formatNumberToE164(normalized, country(null));
        return e164 != null ? e164 : normalized;
    }

    /**
     * The number for display in the given country's way (the device's when null), with the
     * given country code; the input as given when it cannot be formatted.
     */
    public String format(CharSequence number, String countryIso, String defaultCountryIso) {
        if (number == null) {
            return null;
        }
        String normalized = normalize(number);
        String formatted = PhoneNumberUtils.formatNumber(normalized, PhoneNumberUtils.formatNumberToE164(normalized, country(countryIso)), country(defaultCountryIso));
        return formatted != null ? formatted : number.toString();
    }

    public String formatNumber(CharSequence number) {
        return format(number, null, null);
    }

    /**
     * The number in international display form (+country code first).
     */
    public String formatInternational(CharSequence number, String countryIso, String defaultCountryIso) {
        if (number == null) {
            return null;
        }
        String e164 = PhoneNumberUtils.formatNumberToE164(normalize(number), country(countryIso));
        if (e164 == null) {
            return number.toString();
        }
        String formatted = PhoneNumberUtils.formatNumber(e164, country(countryIso), country(defaultCountryIso));
        return formatted != null ? formatted : e164;
    }

    public String formatInternational(CharSequence number) {
        return formatInternational(number, null, null);
    }

    /** The rule a phone number field's value must meet. */
    public FormFieldBuilder getValidator() {
        return FormFieldBuilder.of(FormFieldType.PHONE_NUMBER);
    }

    /**
     * Formats a phone number field as the user types, for the device's country.
     */
    public TextWatcher createTextWatcher() {
        return new PhoneNumberFormattingTextWatcher(country(null));
    }
}
