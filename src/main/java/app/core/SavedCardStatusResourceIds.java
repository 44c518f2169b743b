/*
 * Holds Android resource ids as int constants, grouped into status labels and text colours, for
 * SavedCard.CardStatus to look up.
 */
package app.core;

public final class SavedCardStatusResourceIds {
    public static final class StringResIds {
        public static final int activeText;
        public static final int inactiveText;
        public static final int limitReachedText;
        public static final int expiredText;
        public static final int ineligibleText;
        public static final int genericText;

        static {
            // Assigning these in a static block makes them non-constant finals, so callers read
            // them at runtime instead of inlining copies into their own code.
            activeText = 2131889426;
            inactiveText = 2131889428;
            limitReachedText = 2131889430;
            expiredText = 2131889427;
            ineligibleText = 2131889429;
            genericText = 2131889402;
        }
    }

    public static final class ColorResIds {
        public static final int activeTextColor;
        public static final int inactiveTextColor;

        static {
            activeTextColor = 2131100174;
            inactiveTextColor = 2131100158;
        }
    }
}
