package app.core;

import java.util.ArrayList;
import java.util.List;

/**
 * Small text helpers.
 */
public final class StringUtils {

    private StringUtils() {
    }

    /**
     * True for null and for text of length 0.
     */
    public static boolean isEmpty(CharSequence text) {
        return text == null || text.length() == 0;
    }

    /**
     * True for null, for text of length 0 and for text of only whitespace.
     */
    public static boolean isNullOrEmpty(CharSequence text) {
        return text == null || text.toString().trim().isEmpty();
    }

    /**
     * The text's parts between the separators, each trimmed, empty parts left out; empty for
     * null text.
     */
    public static List<String> split(String separator, CharSequence text) {
        List<String> parts = new ArrayList<>();
        if (isEmpty(text)) {
            return parts;
        }
        String rest = text.toString();
        int start = 0;
        while (start <= rest.length()) {
            int end = rest.indexOf(separator, start);
            if (end < 0) {
                end = rest.length();
            }
            String part = rest.substring(start, end).trim();
            if (!part.isEmpty()) {
                parts.add(part);
            }
            start = end + separator.length();
        }
        return parts;
    }

    /**
     * The items' texts with the separator between them; a null item is written as nullText, or
     * left out when nullText is null. Empty for null items.
     */
    public static String join(Iterable<?> items, CharSequence separator, String nullText) {
        StringBuilder result = new StringBuilder();
        boolean first = true;
        if (items == null) {
            return "";
        }
        for (Object item : items) {
            if (item == null && nullText == null) {
                continue;
            }
            if (!first) {
                result.append(separator);
            }
            first = false;
            result.append(item == null ? nullText : String.valueOf(item));
        }
        return result.toString();
    }
}
