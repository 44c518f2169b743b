/*
 * Collects the integer resource ids of the consent pages in one nested holder class per resource
 * kind: colours, dimensions, drawables, layouts, strings, a style and views. Most members are
 * numbered constants with literal values. A few named members near the ends of ColorIds, LayoutIds
 * and StringIds, and every member of ViewIds, take their value from the generated R class instead.
 * The class has no methods and no instance state, so a member is read directly, as in
 * ConsentResourceIds.LayoutIds.consentSummary. Each member is a plain int, and nothing in its type
 * tells one resource kind from another.
 */
package app.core;

/**
 * Holds the resource ids used by the consent screens, grouped by resource type. The numeric suffix
 * of each name follows no id order, so adding or removing a constant shifts none of the others.
 */
public final class ConsentResourceIds {

    /**
     * These literal ints are compile-time constants, and Java copies them into every class that
     * reads them. After changing a value, every caller must be recompiled or it keeps the old id.
     */
    public static final class ColorIds {
        /**
         * Each value must match the app's generated resource table. A stale id can point at
         * another resource of the same type, or make a lookup throw Resources.NotFoundException.
         */
        public static final int COLOR_1 = 2131099996;
        /**
         * COLOR_1 and COLOR_2 lie 37 apart, so neither is a one-off slip of the other; since both
         * are plain ints, swapping them still compiles and simply shows the other colour.
         */
        public static final int COLOR_2 = 2131100033;
        /** The consent summary's link colour. */
        public static final int linkColor = R.color.link_color;
    }

    /**
     * These ids are fixed literals. They must be updated by hand whenever the dimension resources
     * are regenerated.
     */
    public static final class DimenIds {
        /**
         * A dimension id is not a size: it has to pass through a resources lookup such as
         * getDimensionPixelSize first, and using the int itself as a pixel count gives a
         * meaningless, very large length.
         */
        public static final int DIMEN_1 = 2131165737;
        public static final int DIMEN_2 = 2131165513;
        public static final int DIMEN_3 = 2131165754;
        public static final int DIMEN_4 = 2131165805;
        public static final int DIMEN_5 = 2131165797;
        public static final int DIMEN_6 = 2131165836;
    }

    /**
     * These ids are fixed literals, so they are not updated when the drawable set changes.
     * Resolving a drawable with a stale id fails or returns a different image.
     */
    public static final class DrawableIds {
        /**
         * Drawable ids go to calls such as Resources.getDrawable or ImageView.setImageResource; no
         * resource-kind annotation marks these constants, so a layout or string id passed there
         * compiles and only fails, or shows something else, at run time.
         */
        public static final int DRAWABLE_1 = 2131231511;
        public static final int DRAWABLE_2 = 2131231530;
        public static final int DRAWABLE_3 = 2131231494;
        public static final int DRAWABLE_4 = 2131231306;
        public static final int DRAWABLE_5 = 2131231569;
        public static final int DRAWABLE_6 = 2131231034;
        public static final int DRAWABLE_7 = 2131231626;
        public static final int DRAWABLE_8 = 2131231039;
        public static final int DRAWABLE_9 = 2131231411;
        public static final int DRAWABLE_10 = 2131231609;
        public static final int DRAWABLE_11 = 2131231700;
        public static final int DRAWABLE_12 = 2131231432;
        public static final int DRAWABLE_13 = 2131231589;
        public static final int DRAWABLE_14 = 2131231476;
        public static final int DRAWABLE_15 = 2131231458;
    }

    /**
     * A wrong layout id makes inflation pick another layout, or fail. View lookups inside that
     * layout then return null.
     */
    public static final class LayoutIds {
        /**
         * Layout ids feed inflation, for example LayoutInflater.inflate or setContentView; the
         * view ids then looked up in the inflated tree come from ViewIds, so a layout id and the
         * view ids read from it have to belong to the same resource build.
         */
        public static final int LAYOUT_1 = 2131558590;
        /**
         * LAYOUT_2, LAYOUT_4 and LAYOUT_7 hold the three consecutive values 2131558908, 2131558909
         * and 2131558910, so mixing up those suffixes inflates a real but different layout instead
         * of failing.
         */
        public static final int LAYOUT_2 = 2131558908;
        public static final int LAYOUT_3 = 2131558563;
        public static final int LAYOUT_4 = 2131558909;
        public static final int LAYOUT_5 = 2131558581;
        public static final int LAYOUT_6 = 2131559391;
        public static final int LAYOUT_7 = 2131558910;
        public static final int LAYOUT_8 = 2131559328;
        public static final int LAYOUT_9 = 2131559330;
        /**
         * LAYOUT_10, LAYOUT_18, LAYOUT_21 and LAYOUT_24 hold 2131559486, 2131559487, 2131559489
         * and 2131559490, a run with a single value missing, so a one-unit slip among them also
         * gives a wrong layout without any error.
         */
        public static final int LAYOUT_10 = 2131559486;
        public static final int LAYOUT_11 = 2131558530;
        public static final int LAYOUT_12 = 2131559394;
        public static final int LAYOUT_13 = 2131559418;
        public static final int LAYOUT_14 = 2131558741;
        public static final int LAYOUT_15 = 2131559429;
        public static final int LAYOUT_16 = 2131558532;
        public static final int LAYOUT_17 = 2131559455;
        public static final int LAYOUT_18 = 2131559487;
        public static final int LAYOUT_19 = 2131558606;
        public static final int LAYOUT_20 = 2131559521;
        public static final int LAYOUT_21 = 2131559489;
        public static final int LAYOUT_22 = 2131559500;
        public static final int LAYOUT_23 = 2131558489;
        public static final int LAYOUT_24 = 2131559490;
        public static final int LAYOUT_25 = 2131558526;
        public static final int LAYOUT_26 = 2131558778;
        public static final int LAYOUT_27 = 2131558597;
        public static final int LAYOUT_28 = 2131558513;
        public static final int LAYOUT_29 = 2131558642;
        public static final int LAYOUT_30 = 2131558812;
        public static final int LAYOUT_31 = 2131558807;
        public static final int LAYOUT_32 = 2131558551;
        public static final int LAYOUT_33 = 2131558783;
        public static final int LAYOUT_34 = 2131558576;
        public static final int LAYOUT_35 = 2131558901;
        /** The consent summary page. */
        public static final int consentSummary = R.layout.fragment_consent_summary;
        /** The simplified consent page and its group titles. */
        public static final int consentFragment = R.layout.fragment_simplified_consent;
        /**
         * Like consentSummary and consentFragment just above, this entry reads R.layout by name,
         * so renaming or deleting the layout file breaks compilation here instead of leaving a
         * number that points elsewhere.
         */
        public static final int consentGroupTitle = R.layout.item_consent_group_title;
    }

    /**
     * String ids are kept as fixed literals like the other groups here. Several values lie close
     * together, so a one-off mistake silently shows a neighbouring text rather than failing.
     */
    public static final class StringIds {
        /**
         * String ids go to getString, getText or TextView.setText(int); an int from another group
         * passed there compiles and fails only at run time.
         */
        public static final int STRING_1 = 2131892011;
        /**
         * STRING_2, STRING_7, STRING_94, STRING_55, STRING_52 and STRING_31 hold 2131890864 and
         * then 2131890866 to 2131890870, so six scattered suffixes share one tight range.
         */
        public static final int STRING_2 = 2131890864;
        public static final int STRING_3 = 2131892053;
        public static final int STRING_4 = 2131892038;
        public static final int STRING_5 = 2131891905;
        public static final int STRING_6 = 2131892056;
        public static final int STRING_7 = 2131890866;
        public static final int STRING_8 = 2131892052;
        public static final int STRING_9 = 2131892057;
        public static final int STRING_10 = 2131891936;
        public static final int STRING_11 = 2131892058;
        /**
         * STRING_12 at 2131890701 and STRING_83 at 2131890700 are adjacent as well.
         */
        public static final int STRING_12 = 2131890701;
        public static final int STRING_13 = 2131892059;
        public static final int STRING_14 = 2131892063;
        public static final int STRING_15 = 2131891935;
        public static final int STRING_16 = 2131892060;
        public static final int STRING_17 = 2131891937;
        public static final int STRING_18 = 2131892062;
        public static final int STRING_19 = 2131891943;
        public static final int STRING_20 = 2131892067;
        public static final int STRING_21 = 2131891944;
        public static final int STRING_22 = 2131892066;
        public static final int STRING_23 = 2131891957;
        public static final int STRING_24 = 2131892064;
        /**
         * STRING_25, STRING_44 and STRING_48 hold 2131889979, 2131889980 and 2131889981, a run
         * that here rises with the suffix.
         */
        public static final int STRING_25 = 2131889979;
        public static final int STRING_26 = 2131892070;
        public static final int STRING_27 = 2131892069;
        public static final int STRING_28 = 2131892071;
        public static final int STRING_29 = 2131891945;
        public static final int STRING_30 = 2131891947;
        public static final int STRING_31 = 2131890870;
        public static final int STRING_32 = 2131891948;
        /**
         * STRING_33 and STRING_67, far apart by suffix, hold the adjacent values 2131887410 and
         * 2131887409, so changing one by a single unit gives the other's text.
         */
        public static final int STRING_33 = 2131887410;
        public static final int STRING_34 = 2131892072;
        public static final int STRING_35 = 2131892076;
        public static final int STRING_36 = 2131892074;
        public static final int STRING_37 = 2131891946;
        public static final int STRING_38 = 2131891959;
        public static final int STRING_39 = 2131891904;
        public static final int STRING_40 = 2131891963;
        public static final int STRING_41 = 2131891960;
        public static final int STRING_42 = 2131892075;
        public static final int STRING_43 = 2131891962;
        public static final int STRING_44 = 2131889980;
        public static final int STRING_45 = 2131891961;
        public static final int STRING_46 = 2131891965;
        public static final int STRING_47 = 2131892080;
        public static final int STRING_48 = 2131889981;
        public static final int STRING_49 = 2131891964;
        public static final int STRING_50 = 2131891966;
        public static final int STRING_51 = 2131892077;
        public static final int STRING_52 = 2131890869;
        public static final int STRING_53 = 2131891968;
        public static final int STRING_54 = 2131892078;
        public static final int STRING_55 = 2131890868;
        public static final int STRING_56 = 2131892079;
        public static final int STRING_57 = 2131892083;
        public static final int STRING_58 = 2131891967;
        public static final int STRING_59 = 2131892092;
        public static final int STRING_60 = 2131892084;
        public static final int STRING_61 = 2131891973;
        public static final int STRING_62 = 2131892087;
        public static final int STRING_63 = 2131892086;
        public static final int STRING_64 = 2131892089;
        public static final int STRING_65 = 2131892152;
        public static final int STRING_66 = 2131892151;
        public static final int STRING_67 = 2131887409;
        public static final int STRING_68 = 2131891972;
        public static final int STRING_69 = 2131891971;
        public static final int STRING_70 = 2131891975;
        public static final int STRING_71 = 2131892099;
        public static final int STRING_72 = 2131892093;
        public static final int STRING_73 = 2131892100;
        public static final int STRING_74 = 2131892156;
        public static final int STRING_75 = 2131891903;
        public static final int STRING_76 = 2131891934;
        public static final int STRING_77 = 2131892157;
        public static final int STRING_78 = 2131892155;
        public static final int STRING_79 = 2131891916;
        public static final int STRING_80 = 2131892153;
        public static final int STRING_81 = 2131891974;
        public static final int STRING_82 = 2131892154;
        public static final int STRING_83 = 2131890700;
        public static final int STRING_84 = 2131891906;
        /**
         * STRING_85, STRING_86 and STRING_87 run downward, 2131892160, 2131892159 and 2131892158,
         * and lie directly below the block that starts at STRING_88.
         */
        public static final int STRING_85 = 2131892160;
        public static final int STRING_86 = 2131892159;
        public static final int STRING_87 = 2131892158;
        /**
         * STRING_88 to STRING_93 fill the six values 2131892161 to 2131892166, ending in 2162,
         * 2161, 2165, 2164, 2166 and 2163 in suffix order, so any one-unit slip inside this block
         * lands on another member of it.
         */
        public static final int STRING_88 = 2131892162;
        public static final int STRING_89 = 2131892161;
        public static final int STRING_90 = 2131892165;
        public static final int STRING_91 = 2131892164;
        public static final int STRING_92 = 2131892166;
        public static final int STRING_93 = 2131892163;
        public static final int STRING_94 = 2131890867;
        public static final int STRING_95 = 2131891982;
        public static final int STRING_96 = 2131891983;
        public static final int STRING_97 = 2131891918;
        public static final int STRING_98 = 2131891976;
        public static final int STRING_99 = 2131891977;
        public static final int STRING_100 = 2131891978;
        public static final int STRING_101 = 2131891985;
        /**
         * STRING_102, STRING_103 and STRING_104 hold 2131892010, 2131892008 and 2131892009, and
         * STRING_1 holds 2131892011, so four constants share four adjacent values.
         */
        public static final int STRING_102 = 2131892010;
        public static final int STRING_103 = 2131892008;
        public static final int STRING_104 = 2131892009;
        public static final int STRING_105 = 2131891984;
        public static final int STRING_106 = 2131892013;
        public static final int STRING_107 = 2131892037;
        public static final int STRING_108 = 2131892016;
        public static final int STRING_109 = 2131892014;
        /** The consent summary page's texts. */
        public static final int introductionDescription = R.string.auth__consent_summary__description;
        /**
         * This and introductionDescription take their value from R.string by name under the same
         * summary prefix, so they follow those resources at build time, unlike the numbered
         * entries above.
         */
        public static final int consentToolbarTitle = R.string.auth__consent_summary__title;
        /** The simplified consent page's continue label, of the second and third consent version. */
        public static final int consentTitle = R.string.simplified_consent__continue;
        /**
         * consentTitleV3 points at a different R.string entry from consentTitle, so the two
         * continue labels can carry different text while both remain valid string ids.
         */
        public static final int consentTitleV3 = R.string.simplified_consent__accept_selected;
    }

    /**
     * This is the only style id in this group. It is a fixed literal like the others.
     */
    public static final class StyleIds {
        /**
         * A style id belongs where a style or theme is expected, such as a view's defStyleRes or
         * TextView.setTextAppearance; passed where a layout or string id goes, it still compiles.
         */
        public static final int STYLE_1 = 2131951645;
    }

    /**
     * Unlike the groups above, these entries refer to R.id by name rather than copying numbers.
     * Renaming a view id in a layout breaks compilation here instead of leaving a stale value.
     */
    public static final class ViewIds {
        /**
         * These take the id R.id assigns at build time, so findViewById with one of them only
         * finds a view in a layout that declares that id and returns null in any other layout.
         */
        public static final int VIEW_1 = R.id.progressBar;
        /**
         * title and VIEW_11 both read R.id.title and so are equal; a lookup by either finds the
         * same view, and changing one of them leaves the other still pointing at R.id.title.
         */
        public static final int title = R.id.title;
        public static final int VIEW_2 = R.id.appBarLayout;
        public static final int VIEW_3 = R.id.usageLayout;
        public static final int VIEW_4 = R.id.starsWidget;
        public static final int VIEW_5 = R.id.bottom_navigation;
        public static final int VIEW_6 = R.id.spinnerText;
        public static final int VIEW_7 = R.id.banner;
        public static final int VIEW_8 = R.id.textMessage;
        public static final int VIEW_9 = R.id.separator;
        /**
         * VIEW_10, VIEW_15 and VIEW_23 read R.id.button, R.id.button2 and R.id.button3: the
         * suffixes of the constants and of the ids do not line up, so match them by the R.id name,
         * not the number.
         */
        public static final int VIEW_10 = R.id.button;
        public static final int VIEW_11 = R.id.title;
        public static final int VIEW_12 = R.id.bottom_line;
        public static final int VIEW_13 = R.id.toolbarIcon;
        public static final int VIEW_14 = R.id.tvRate;
        public static final int VIEW_15 = R.id.button2;
        public static final int VIEW_16 = R.id.textTitle;
        public static final int VIEW_17 = R.id.ivPurpose;
        public static final int VIEW_18 = R.id.tvTitle;
        public static final int VIEW_19 = R.id.ivPolicy;
        public static final int VIEW_20 = R.id.message;
        public static final int VIEW_21 = R.id.ivAction;
        public static final int VIEW_22 = R.id.tvTime;
        public static final int VIEW_23 = R.id.button3;
        public static final int VIEW_24 = R.id.tvType;
        public static final int VIEW_25 = R.id.recyclerView;
        public static final int VIEW_26 = R.id.tvOccurred;
        public static final int VIEW_27 = R.id.toolbar;
        public static final int VIEW_28 = R.id.video;
        public static final int VIEW_29 = R.id.name;
        public static final int VIEW_30 = R.id.dropDown;
        public static final int VIEW_31 = R.id.tvName;
        public static final int VIEW_32 = R.id.search;
        public static final int VIEW_33 = R.id.tvSubmitted;
        public static final int VIEW_34 = R.id.start;
        public static final int VIEW_35 = R.id.webView;
        public static final int VIEW_36 = R.id.placeholder_image;
        public static final int VIEW_37 = R.id.webViewLayout;
        public static final int VIEW_38 = R.id.wifiInfoLayout;
        public static final int VIEW_39 = R.id.container;
        public static final int VIEW_40 = R.id.btnDragScreen;
        public static final int VIEW_41 = R.id.title_hint;
        public static final int VIEW_42 = R.id.wifi_current_status_title;
        public static final int VIEW_43 = R.id.filters;
        public static final int VIEW_44 = R.id.color;
        public static final int VIEW_45 = R.id.wifi_current_status;
        public static final int VIEW_46 = R.id.spinnerLayout;
        public static final int VIEW_47 = R.id.wifi_current_image_layout;
        public static final int VIEW_48 = R.id.qrCode;
        public static final int VIEW_49 = R.id.wifi_current_status_message;
        public static final int VIEW_50 = R.id.wifiRouting;
        public static final int VIEW_51 = R.id.onboardingLink;
        public static final int VIEW_52 = R.id.photo_view;
        public static final int VIEW_53 = R.id.error;
        public static final int VIEW_54 = R.id.qr_close;
        public static final int VIEW_55 = R.id.stepperLayout;
        public static final int VIEW_56 = R.id.closeButton;
        public static final int VIEW_57 = R.id.viewPager;
        public static final int VIEW_58 = R.id.radioButton;
        public static final int VIEW_59 = R.id.submit;
        public static final int VIEW_60 = R.id.collapsingToolbar;
        public static final int VIEW_61 = R.id.gone;
        public static final int VIEW_62 = R.id.ivPin;
        public static final int VIEW_63 = R.id.ivSwitch;
        public static final int VIEW_64 = R.id.comment;
        public static final int VIEW_65 = R.id.ivCheck;
        public static final int VIEW_66 = R.id.ivStart;
        public static final int VIEW_67 = R.id.ivStop;
        public static final int VIEW_68 = R.id.ivTopConstraint;
        public static final int VIEW_69 = R.id.status_notification;
        public static final int VIEW_70 = R.id.status;
        public static final int VIEW_71 = R.id.is_charging_status;
        public static final int VIEW_72 = R.id.last_charged_time_tv;
        public static final int VIEW_73 = R.id.title_text;
        public static final int VIEW_74 = R.id.status_pin;
        public static final int VIEW_75 = R.id.status_remote;
        public static final int VIEW_76 = R.id.status_mobile;
        /** The consent summary page's views. */
        public static final int imageConsentSummary = R.id.imageConsentSummary;
        /**
         * submitButton and description keep the R.id name unchanged, as imageConsentSummary does
         * above, so the constant and the layout's view id read the same at each use.
         */
        public static final int submitButton = R.id.submitButton;
        public static final int description = R.id.description;
    }
}
