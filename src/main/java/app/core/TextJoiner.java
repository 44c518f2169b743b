/*
 * Puts the separator only between neighbouring parts: a, b and c joined with ", " give "a, b, c".
 */
package app.core;

import java.util.List;

/** Joins texts with a separator, skipping none. */
public final class TextJoiner {

    private TextJoiner() {
    }

    /**
     * An empty list yields an empty string.
     */
    public static CharSequence join(List<? extends CharSequence> parts, CharSequence separator) {
        StringBuilder joined = new StringBuilder();
        boolean first = true;
        for (CharSequence part : parts) {
            if (!first) {
                joined.append(separator);
            }
            first = false;
            // A null part is appended as the text null.
            joined.append(part);
        }
        return joined.toString();
    }
}
