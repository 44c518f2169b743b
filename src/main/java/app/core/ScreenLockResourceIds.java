/*
 * Fixed int ids for the screen lock module's views, layouts, drawable, colors and strings, grouped
 * by resource type in nested classes. The values are literals, so they point at the intended
 * resources only while the app's resource table assigns those same numbers; nothing here checks
 * that. Pass each group's ids only to lookups for that resource type.
 */
package app.core;

/**
 * Resource ids used by the screen lock module.
 */
public final class ScreenLockResourceIds {

    /**
     * View ids. The numeric suffix is only a label and does not follow value order: VIEW_01 is
     * 2131362241 and VIEW_02 is 2131363111.
     */
    public static final class ViewIds {

        public static final int VIEW_01 = 2131362241;
        public static final int VIEW_02 = 2131363111;
        public static final int VIEW_03 = 2131362396;
        public static final int VIEW_04 = 2131364246;
        public static final int VIEW_05 = 2131362349;
        public static final int VIEW_06 = 2131364247;
        public static final int VIEW_07 = 2131364000;
        public static final int VIEW_08 = 2131364728;
        public static final int VIEW_09 = 2131364836;
        public static final int VIEW_10 = 2131364984;
        public static final int VIEW_11 = 2131362014;
        public static final int VIEW_12 = 2131364904;
        public static final int VIEW_13 = 2131365427;
        public static final int VIEW_14 = 2131362856;
        public static final int VIEW_15 = 2131362012;
        public static final int VIEW_16 = 2131365102;
        public static final int VIEW_17 = 2131362543;
        public static final int VIEW_18 = 2131362013;
        /**
         * Neighbouring constants are not numerically adjacent; VIEW_19 is 2131361932 and VIEW_20
         * is 2131362663. No id can be computed from another.
         */
        public static final int VIEW_19 = 2131361932;
        public static final int VIEW_20 = 2131362663;
        public static final int VIEW_21 = 2131362632;
        public static final int VIEW_22 = 2131362070;
        public static final int VIEW_23 = 2131362664;
        public static final int VIEW_24 = 2131363114;
        public static final int VIEW_25 = 2131363113;
        public static final int VIEW_26 = 2131362234;
        public static final int VIEW_27 = 2131363112;
        public static final int VIEW_28 = 2131362071;
        public static final int VIEW_29 = 2131363157;

    }

    /**
     * Layout ids. Suffix order again differs from value order: LAYOUT_4 (2131559403) is one below
     * LAYOUT_3 (2131559404).
     */
    public static final class LayoutIds {

        public static final int LAYOUT_1 = 2131559461;
        public static final int LAYOUT_2 = 2131558534;
        public static final int LAYOUT_3 = 2131559404;
        public static final int LAYOUT_4 = 2131559403;
        public static final int LAYOUT_5 = 2131558568;
        public static final int LAYOUT_6 = 2131558543;
        public static final int LAYOUT_7 = 2131559462;

    }

    /**
     * A single drawable id; it belongs to the drawable type and should not go to color or string
     * lookups.
     */
    public static final class DrawableIds {

        public static final int DRAWABLE_1 = 2131231034;

    }

    /**
     * Color resource ids, not ARGB values. Resolve them through a color lookup, since painting the
     * raw int would use the id number as a color.
     */
    public static final class ColorIds {

        public static final int COLOR_1 = 2131099955;
        public static final int COLOR_2 = 2131100033;
        public static final int COLOR_3 = 2131100257;

    }

    /**
     * String resource ids. The constants are ids, not text, so concatenating one into a message
     * yields its digits rather than the string.
     */
    public static final class StringIds {

        /**
         * STRING_01, STRING_03 and STRING_05 are consecutive ids, 2131889727 to 2131889729, while
         * STRING_02 is 2131889764, so list order and value order differ here too.
         */
        public static final int STRING_01 = 2131889727;
        public static final int STRING_02 = 2131889764;
        public static final int STRING_03 = 2131889728;
        public static final int STRING_04 = 2131889776;
        public static final int STRING_05 = 2131889729;
        public static final int STRING_06 = 2131889777;
        public static final int STRING_07 = 2131889772;
        public static final int STRING_08 = 2131889773;
        public static final int STRING_09 = 2131889774;
        public static final int STRING_10 = 2131889779;
        public static final int STRING_11 = 2131889719;
        public static final int STRING_12 = 2131889781;
        public static final int STRING_13 = 2131889785;
        public static final int STRING_14 = 2131889740;
        public static final int STRING_15 = 2131889784;
        public static final int STRING_16 = 2131889723;
        public static final int STRING_17 = 2131889780;
        public static final int STRING_18 = 2131889788;
        public static final int STRING_19 = 2131889738;
        public static final int STRING_20 = 2131889786;
        public static final int STRING_21 = 2131889789;
        public static final int STRING_22 = 2131889790;
        public static final int STRING_23 = 2131889717;
        public static final int STRING_24 = 2131889787;
        public static final int STRING_25 = 2131889716;
        public static final int STRING_26 = 2131889793;
        public static final int STRING_27 = 2131889745;
        public static final int STRING_28 = 2131889792;
        public static final int STRING_29 = 2131889743;
        public static final int STRING_30 = 2131889791;
        public static final int STRING_31 = 2131889722;
        public static final int STRING_32 = 2131889742;
        public static final int STRING_33 = 2131889758;
        public static final int STRING_34 = 2131889752;
        public static final int STRING_35 = 2131889726;
        public static final int STRING_36 = 2131889771;
        public static final int STRING_37 = 2131889725;
        /**
         * Last string id. New entries must take their values from the same resource table as the
         * rest.
         */
        public static final int STRING_38 = 2131889769;

    }

}
