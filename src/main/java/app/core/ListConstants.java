package app.core;

/**
 * The help and support lists' view types, item styles and labels.
 */
public final class ListConstants {

    private ListConstants() {
    }

    /** The view types of the help and support lists' rows. */
    public static final class ItemType {
        /** A section header (a line of text). */
        public static final int TEXT = R.layout.layout_textheaderitem_card;
        public static final int CATEGORY_CARD = 1;
        public static final int SEARCH_CARD = 2;
        public static final int SEARCH_RESULT_COUNT = 3;
        public static final int SEARCH_RESULT_EMPTY = 4;
        public static final int FUNCTION_CARD = 5;
        public static final int MANAGEABLE_ASSET = 6;
        public static final int LANDING_TICKET = 7;
        public static final int ASSET = 8;

        private ItemType() {
        }
    }

    /** The styles a help and support row takes. */
    public static final class ItemStyle {
        public static final int DEFAULT = 0;
        public static final int CATEGORY = 1;

        private ItemStyle() {
        }
    }

    /** The support landing's texts. */
    public static final class Labels {
        public static final int TITLE = R.string.help_support_title;
        public static final int SUBTITLE = R.string.help_support_subtitle;

        private Labels() {
        }
    }
}
