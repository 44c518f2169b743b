package app.core;

/**
 * Marks a value that goes into a translated text with a text style, as the texts' HTML markup
 * does: the value wrapped in the given tag ("b" for bold).
 */
public final class ArgumentFormatter {

    private ArgumentFormatter() {
    }

    public static String format(CharSequence value, String tag) {
        return value == null ? null : "<" + tag + ">" + value + "</" + tag + ">";
    }
}
