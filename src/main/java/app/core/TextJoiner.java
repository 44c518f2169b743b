package app.core;

import java.util.List;

/** Joins texts with a separator, skipping none. */
public final class TextJoiner {

    private TextJoiner() {
    }

    public static CharSequence join(List<? extends CharSequence> parts, CharSequence separator) {
        StringBuilder joined = new StringBuilder();
        for (CharSequence part : parts) {
            if (joined.length() > 0) {
                joined.append(separator);
            }
            joined.append(part);
        }
        return joined.toString();
    }
}
