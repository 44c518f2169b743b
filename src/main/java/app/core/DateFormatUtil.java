package app.core;

import org.joda.time.DateTime;
import org.joda.time.format.DateTimeFormat;

/**
 * Dates shown in the app: a Joda-Time pattern (mostly a translated text) applied in the locale of
 * the app's chosen language.
 */
public class DateFormatUtil {

    public final LanguageService languageService;

    public DateFormatUtil(LanguageService languageService) {
        this.languageService = languageService;
    }

    /**
     * The date in the pattern; null for a null date or pattern.
     */
    public String format(CharSequence pattern, DateTime date) {
        if (pattern == null || date == null) {
            return null;
        }
        return DateTimeFormat.forPattern(pattern.toString()).withLocale(languageService.getLocale()).print(date);
    }

    /**
     * The ISO-8601 date in the pattern; null for a null date or pattern.
     */
    public String format(CharSequence pattern, String isoDate) {
        return isoDate == null ? null : format(pattern, new DateTime(isoDate));
    }

    public String formatDate(CharSequence pattern, DateTime date) {
        return format(pattern, date);
    }
}
