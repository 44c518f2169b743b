package app.core;

/** Text checks of the billing screens. */
public final class StringHelper {

    private StringHelper() {
    }

    /** True for null or "". */
    public static boolean isEmpty(CharSequence text) {
        return text == null || text.length() == 0;
    }
}
