/*
 * Collects int constants into static nested classes, one group per kind of value (attributes,
 * booleans, colors, dimensions, drawables, view ids, layouts, strings and styleable arrays), for
 * other code to read by name. Some fields are int literals, and the rest copy a field of R or of
 * ServiceScreenResourceIds, so no value is computed and there are no methods and no call order.
 * The one dependency inside the file is in StyleableIds, where plain int positions pick entries
 * out of int arrays, and several of those entries equal AttrIds literals. Several groups hold the
 * same value under different names, or the same name with different values, so the qualifying
 * class decides which number a reader gets.
 */
package app.core;

/**
 * Every field in every nested class is a plain int or an int array, so the compiler accepts a
 * string id where a layout or view id is expected; only the enclosing class name and the R entry
 * on the right-hand side show what kind of value a field holds. Each nested class is a separate
 * class and is initialized on its own, the first time code touches one of its members that is not
 * a compile-time constant.
 */
public final class ResourceIds {
    /**
     * Every field here is initialized from an int literal, which makes it a constant variable: the
     * compiler copies the number into each class that reads it, so after changing a value here,
     * every reader must be recompiled before it sees the new number. Several of these numbers also
     * appear as entries of StyleableIds arrays. Those arrays hold their own copies of the
     * literals, so editing a field here leaves the matching array entry unchanged, and the two
     * then disagree.
     */
    public static final class AttrIds {
        public static final int res_1 = 2130968710;
        public static final int res_2 = 2130968835;
        public static final int res_3 = 2130968795;
        public static final int res_4 = 2130969001;
        public static final int res_5 = 2130968711;
        public static final int res_6 = 2130969293;
        public static final int res_7 = 2130969290;
        public static final int res_8 = 2130969018;
        public static final int res_9 = 2130969103;
        public static final int res_10 = 2130969300;
        public static final int res_11 = 2130968644;
        public static final int res_12 = 2130969302;
        public static final int res_13 = 2130969303;
        /**
         * The same number is an entry of styleable_18, directly before the value of res_38 there,
         * so these two fields sit side by side in that array.
         */
        public static final int res_14 = 2130968818;
        public static final int res_15 = 2130969346;
        public static final int res_16 = 2130968671;
        public static final int res_17 = 2130969301;
        /**
         * Also an entry of styleable_18; that array keeps its own literal, so changing this field
         * does not change the array.
         */
        public static final int res_18 = 2130969409;
        public static final int res_19 = 2130968822;
        /**
         * With res_24 and res_25, this makes up the whole of styleable_75: res_20 is at position
         * 0, res_24 at position 1 and res_25 at position 2.
         */
        public static final int res_20 = 2130969513;
        public static final int res_21 = 2130969511;
        public static final int res_22 = 2130969457;
        public static final int res_23 = 2130968709;
        public static final int res_24 = 2130969514;
        public static final int res_25 = 2130969515;
        public static final int res_26 = 2130968706;
        public static final int res_27 = 2130969534;
        /**
         * Equals position 7 of styleable_55. It is not in styleable_12, even though its number
         * falls between res_32 and res_27, which are both in that array; styleable_12 jumps from
         * one to the other.
         */
        public static final int res_28 = 2130969533;
        public static final int res_29 = 2130968828;
        /**
         * First entry of styleable_12. The four entries of that array are, in order, res_30,
         * res_32, res_27 and res_41, so position 0 of styleable_12 gives this field's number.
         */
        public static final int res_30 = 2130969531;
        public static final int res_31 = 2130968827;
        public static final int res_32 = 2130969532;
        public static final int res_33 = 2130969601;
        public static final int res_34 = 2130968652;
        public static final int res_35 = 2130969618;
        /**
         * Equals the last entry of styleable_90, at position 4.
         */
        public static final int res_36 = 2130969623;
        public static final int res_37 = 2130969581;
        public static final int res_38 = 2130968819;
        public static final int res_39 = 2130968831;
        public static final int res_40 = 2130968967;
        public static final int res_41 = 2130969535;
        public static final int res_42 = 2130968780;
        public static final int res_43 = 2130968964;
        public static final int res_44 = 2130968768;
        public static final int res_45 = 2130969662;
        public static final int res_46 = 2130968968;
        /**
         * Also an entry of styleable_18, next to a value one below it.
         */
        public static final int res_47 = 2130969658;
        public static final int res_48 = 2130969679;
    }

    /**
     * Sixteen literal constants. None of them occurs in a StyleableIds array, so they can be
     * renumbered without touching StyleableIds, although readers still need recompiling as noted
     * for AttrIds.
     */
    public static final class BoolIds {
        public static final int res_1 = 2131100074;
        public static final int res_2 = 2131100072;
        public static final int res_3 = 2131100073;
        public static final int res_4 = 2131099895;
        public static final int res_5 = 2131100120;
        public static final int res_6 = 2131099891;
        public static final int res_7 = 2131100075;
        public static final int res_8 = 2131099897;
        public static final int res_9 = 2131099863;
        public static final int res_10 = 2131100109;
        public static final int res_11 = 2131100127;
        public static final int res_12 = 2131099896;
        public static final int res_13 = 2131100128;
        public static final int res_14 = 2131100071;
        public static final int res_15 = 2131100131;
        public static final int res_16 = 2131099898;
    }

    public static final class ColorIds {
        /**
         * linkColor is the only named field in ColorIds and copies R.color.hgwc_consent_link;
         * res_1 and res_2 are literals and are not tied to any R entry.
         */
        public static final int linkColor = R.color.hgwc_consent_link;
        public static final int res_1 = 2131427369;
        public static final int res_2 = 2131427331;
    }

    /**
     * Fifty-five literal constants. None equals another literal in this file or any StyleableIds
     * array entry, so a change here reaches only code that names these fields.
     */
    public static final class ColorStateIds {
        public static final int res_1 = 2131165396;
        public static final int res_2 = 2131165539;
        public static final int res_3 = 2131165401;
        public static final int res_4 = 2131165545;
        public static final int res_5 = 2131165395;
        public static final int res_6 = 2131165541;
        public static final int res_7 = 2131165540;
        public static final int res_8 = 2131165544;
        public static final int res_9 = 2131165542;
        public static final int res_10 = 2131165582;
        public static final int res_11 = 2131165388;
        public static final int res_12 = 2131165546;
        public static final int res_13 = 2131165575;
        public static final int res_14 = 2131165405;
        public static final int res_15 = 2131165578;
        public static final int res_16 = 2131165392;
        public static final int res_17 = 2131165576;
        public static final int res_18 = 2131165596;
        public static final int res_19 = 2131165416;
        public static final int res_20 = 2131165583;
        public static final int res_21 = 2131165584;
        public static final int res_22 = 2131165595;
        public static final int res_23 = 2131165389;
        public static final int res_24 = 2131165597;
        public static final int res_25 = 2131165598;
        public static final int res_26 = 2131165387;
        public static final int res_27 = 2131165600;
        public static final int res_28 = 2131165615;
        public static final int res_29 = 2131165425;
        public static final int res_30 = 2131165614;
        public static final int res_31 = 2131165406;
        public static final int res_32 = 2131165599;
        public static final int res_33 = 2131165644;
        public static final int res_34 = 2131165393;
        public static final int res_35 = 2131165665;
        public static final int res_36 = 2131165623;
        public static final int res_37 = 2131165622;
        public static final int res_38 = 2131165411;
        public static final int res_39 = 2131165432;
        public static final int res_40 = 2131165426;
        public static final int res_41 = 2131165625;
        public static final int res_42 = 2131165394;
        public static final int res_43 = 2131165429;
        public static final int res_44 = 2131165397;
        public static final int res_45 = 2131165667;
        public static final int res_46 = 2131165674;
        public static final int res_47 = 2131165431;
        public static final int res_48 = 2131165675;
        public static final int res_49 = 2131165677;
        public static final int res_50 = 2131165673;
        public static final int res_51 = 2131165685;
        public static final int res_52 = 2131165691;
        public static final int res_53 = 2131165684;
        public static final int res_54 = 2131165686;
        public static final int res_55 = 2131165683;
    }

    /**
     * No field in DimenIds reads another field of this file, so reordering or regrouping them
     * changes no value; the named fields copy R.dimen entries, and the res_ block between the
     * groups is literal.
     */
    public static final class DimenIds {
        // vas: the shared data screen and its rows
        public static final int toolbarContentHeight = R.dimen.toolbar_content_height;
        public static final int shared_with_service_padding_top = R.dimen.shared_with_service_padding_top;
        public static final int shared_with_service_padding_top_last = R.dimen.shared_with_service_padding_top_last;
        public static final int shared_with_service_padding_bottom = R.dimen.shared_with_service_padding_bottom;
        // The services list's top space.
        public static final int HEADER = R.dimen.services_list_header;
        /**
         * Unlike the named fields around them, res_1 to res_8 are fixed numbers: they do not
         * follow any R.dimen entry if that entry changes, and nothing in this file links each one
         * to a particular entry.
         */
        public static final int res_1 = 2131231899;
        public static final int res_2 = 2131231205;
        public static final int res_3 = 2131231891;
        public static final int res_4 = 2131231209;
        public static final int res_5 = 2131231881;
        public static final int res_6 = 2131231879;
        public static final int res_7 = 2131231892;
        public static final int res_8 = 2131231894;
        // The service detail hub.
        public static final int hgw_icon_height = R.dimen.manage_service__hgw_icon_height;
        public static final int hgw_icon_width = R.dimen.manage_service__hgw_icon_width;
    }

    /**
     * Nine named icons, seven literals and one background. None of the literals occurs in a
     * StyleableIds array.
     */
    public static final class DrawableIds {
        // The settings categories' icons (SettingsCategory).
        public static final int ic_service_and_billing = R.drawable.ic_service_and_billing;
        public static final int ic_payment_methods = R.drawable.ic_payment_methods;
        public static final int ic_notifications_and_consents = R.drawable.ic_notifications_and_consents;
        public static final int ic_security = R.drawable.ic_security;
        public static final int ic_language = R.drawable.ic_language;
        public static final int ic_color_theme = R.drawable.ic_color_theme;
        public static final int ic_legal_documents = R.drawable.ic_legal_documents;
        public static final int ic_send_feedback = R.drawable.ic_send_feedback;
        public static final int ic_rating = R.drawable.ic_rating;
        /**
         * res_1 to res_7 are literals, so unlike the ic_ fields above they do not follow a renamed
         * or renumbered drawable; each has to be edited by hand.
         */
        public static final int res_1 = 2130837523;
        public static final int res_2 = 2130837505;
        public static final int res_3 = 2130837506;
        public static final int res_4 = 2130837519;
        public static final int res_5 = 2130837518;
        public static final int res_6 = 2130837517;
        public static final int res_7 = 2130837524;
        // hgw: the chosen icon of the rename sheet
        public static final int selectedIconBackground = R.drawable.bg_selected_icon;
    }

    /**
     * Mixes fields read from R.id with 39 literals. checkbox, container and imgDeviceIcon have the
     * same values as fields in other nested classes, while toolbar shares its name with a field of
     * ViewIds but not its value.
     */
    public static final class IdIds {
        // home router: a consent's row
        public static final int descriptionText = R.id.description_text;
        public static final int readMoreButton = R.id.read_more_button;
        public static final int multipleUrlContainer = R.id.multiple_url_container;
        public static final int titleText = R.id.title_text;
        public static final int divider = R.id.divider;
        /**
         * Reads R.id.checkbox, the same expression as ViewId.checkbox and id.consent_checkbox, so
         * the three always hold one number, and a view looked up with any of them is the view the
         * others would find.
         */
        public static final int checkbox = R.id.checkbox;
        // service: the title in a bottom sheet's toolbar
        public static final int toolbarTitle = R.id.toolbar_title;
        public static final int res_1 = 2131363956;
        public static final int res_2 = 2131363983;
        public static final int res_3 = 2131363623;
        public static final int res_4 = 2131363991;
        public static final int res_5 = 2131363953;
        public static final int res_6 = 2131363985;
        public static final int res_7 = 2131363988;
        public static final int res_8 = 2131363984;
        public static final int res_9 = 2131363990;
        public static final int res_10 = 2131363993;
        public static final int res_11 = 2131362812;
        public static final int res_12 = 2131363994;
        public static final int res_13 = 2131363992;
        public static final int res_14 = 2131363957;
        public static final int res_15 = 2131364495;
        public static final int res_16 = 2131362483;
        public static final int res_17 = 2131364717;
        public static final int res_18 = 2131365031;
        public static final int res_19 = 2131363958;
        public static final int res_20 = 2131365030;
        public static final int res_21 = 2131365029;
        public static final int res_22 = 2131364720;
        public static final int res_23 = 2131362274;
        public static final int res_24 = 2131364721;
        public static final int res_25 = 2131365033;
        public static final int res_26 = 2131362722;
        public static final int res_27 = 2131365032;
        public static final int res_28 = 2131365034;
        public static final int res_29 = 2131363959;
        public static final int res_30 = 2131365130;
        public static final int res_31 = 2131363975;
        public static final int res_32 = 2131362810;
        public static final int res_33 = 2131363976;
        public static final int res_34 = 2131363978;
        public static final int res_35 = 2131363982;
        public static final int res_36 = 2131363338;
        public static final int res_37 = 2131363979;
        public static final int res_38 = 2131362813;
        public static final int res_39 = 2131363977;
        // hgw: the rename sheet of a home's device (EditHostFragment) and its icon cells
        public static final int inputCustomName = R.id.input_custom_name;
        public static final int iconsTitle = R.id.icons_title;
        public static final int iconContainer = R.id.icon_container;
        public static final int renameBtn = R.id.rename_btn;
        public static final int alertContainer = R.id.alert_container;
        /**
         * Reads R.id.toolbar, while ViewIds.toolbar reads R.id.marketing_toolbar. With a static
         * import, or when only the simple name is written, these two same-named fields are easy to
         * swap, and because both are int, the compiler cannot tell them apart.
         */
        public static final int toolbar = R.id.toolbar;
        /**
         * Reads R.id.container, the same as Ids.container in the billing group, so both names give
         * one number.
         */
        public static final int container = R.id.container;
        /**
         * The field name differs from the R entry it reads: imgDeviceIcon is R.id.icon, the same
         * value as Ids.icon.
         */
        public static final int imgDeviceIcon = R.id.icon;
    }

    /** hgw: the layouts of the rename sheet of a home's device (EditHostFragment). */
    public static final class AuxIds {
        /**
         * All three fields read R.layout. consentItem uses hgwc_item_consent, which is a different
         * R entry from layout.item_privacy_consent further down, so the two consent row layouts
         * are not interchangeable.
         */
        public static final int editHostFragment = R.layout.fragment_edit_host;
        public static final int consentItem = R.layout.hgwc_item_consent;
        public static final int editHostIconItem = R.layout.item_device_icon;
    }

    /**
     * A single literal; no other field or array in this file refers to its number.
     */
    public static final class IntegerIds {
        public static final int res_1 = 2131755012;
    }

    /**
     * The named fields copy R.layout entries, with one exception that copies another class's
     * field; the 26 res_ literals follow them and do not occur in any StyleableIds array.
     */
    public static final class LayoutIds {
        // service: the bottom-sheet e-mail validation
        public static final int fragment_profile_validate = R.layout.fragment_profile_validate;
        // service: the device's marketing description sheet and its feature rows
        public static final int marketingDescription = R.layout.marketing_description;
        public static final int marketingItem = R.layout.marketing_item;
        // service: the bottom-sheet PUK codes
        public static final int sim_section = R.layout.sim_section;
        // service: the add-on offer row (OfferBriefDetailListItemView)
        public static final int ADDON_BRIEF_DETAIL_LAYOUT = R.layout.service__item_offer_brief_detail;
        // The services list page and its rows.
        public static final int SERVICES_LAYOUT = R.layout.services_page;
        public static final int ASSET_ITEM = R.layout.services_asset_item;
        public static final int LIST_FOOTER = R.layout.services_list_footer;
        // smaller: the Juvo status row and the information row.
        public static final int JUVO_STATUS_CARD = ServiceScreenResourceIds.AnalyticsScreen.juvoStatusItem;
        /**
         * Reads R.layout.view_info_row, as AnalyticsScreen.INFO_ROW_ITEM does, so the two names
         * always hold one value.
         */
        public static final int INFO_ROW = R.layout.view_info_row;
        public static final int res_1 = 2131558661;
        public static final int res_2 = 2131559190;
        public static final int res_3 = 2131558659;
        public static final int res_4 = 2131559195;
        public static final int res_5 = 2131558662;
        public static final int res_6 = 2131559192;
        public static final int res_7 = 2131559201;
        public static final int res_8 = 2131559191;
        public static final int res_9 = 2131559194;
        public static final int res_10 = 2131558656;
        public static final int res_11 = 2131559202;
        public static final int res_12 = 2131559181;
        public static final int res_13 = 2131558655;
        public static final int res_14 = 2131558667;
        public static final int res_15 = 2131558658;
        public static final int res_16 = 2131558657;
        public static final int res_17 = 2131558665;
        public static final int res_18 = 2131558668;
        public static final int res_19 = 2131558654;
        public static final int res_20 = 2131558666;
        public static final int res_21 = 2131559182;
        public static final int res_22 = 2131559189;
        public static final int res_23 = 2131558663;
        public static final int res_24 = 2131559186;
        public static final int res_25 = 2131558664;
        public static final int res_26 = 2131559184;
    }

    /**
     * Every named field here reads R.string, so removing or renaming a string entry breaks
     * compilation of this class; the 29 res_ literals do not, and none of them equals a StringIds2
     * literal, because the two groups use separate ranges.
     */
    public static final class StringIds {
        // hgw: the router setup's pairing page
        public static final int PAIR1_TITLE = R.string.homegateway__setup__pair1_title;
        public static final int PAIR1_SUBTITLE = R.string.homegateway__setup__pair1_subtitle;
        // service: the bottom-sheet PUK codes
        public static final int puk1_toolbar_title = R.string.puk1_toolbar_title;
        public static final int puk2_toolbar_title = R.string.puk2_toolbar_title;
        public static final int puk1_title = R.string.puk1_title;
        public static final int puk2_title = R.string.puk2_title;
        public static final int puk1_code_label = R.string.puk1_code_label;
        public static final int puk2_code_label = R.string.puk2_code_label;
        public static final int puk_code_load_error = R.string.puk_code_load_error;
        public static final int puk_code_retry = R.string.puk_code_retry;
        // vas: the shared data screen and its rows
        public static final int resultMessage = R.string.service__self_care__manage_shared_data__success_message;
        public static final int genericError = R.string.service__self_care__manage_shared_data__error_default;
        public static final int errorWithDetail = R.string.service__self_care__manage_shared_data__error;
        public static final int okButton = R.string.service__self_care__manage_shared_data__ok;
        public static final int discardCancelButton = R.string.service__self_care__manage_shared_data__discard_cancel;
        public static final int discardConfirmButton = R.string.service__self_care__manage_shared_data__discard_confirm;
        public static final int discardDialogTitle = R.string.service__self_care__manage_shared_data__discard_title;
        public static final int discardDialogDescription = R.string.service__self_care__manage_shared_data__discard_description;
        /**
         * This is a string, while ViewId.range_value reads R.id; the shared prefix does not make
         * them related values.
         */
        public static final int range_value_unlimited = R.string.service__self_care__manage_shared_data__unlimited;
        // service: the add-on offer row (OfferBriefDetailListItemView)
        public static final int VALID_UNTIL_LABEL = R.string.service__service_addon__valid_until_pattern;
        public static final int VALID_UNTIL_FORMAT = R.string.service__service_addon__valid_until_format;
        public static final int FREE_PRICE = R.string.service__service_addon__free_price;
        public static final int NO_CHARGE_PERIOD = R.string.service__service_addon__no_charge_period;
        public static final int NOT_ENABLED_STATUS = R.string.service__service_addon__not_enabled_status;
        // smaller: the Juvo status and history screen.
        public static final int SECTION_TITLE = R.string.juvo__status_section_title;
        public static final int HEADER_TITLE = R.string.juvo__history_header_title;
        public static final int EMPTY_TEXT = R.string.juvo__history_empty;
        public static final int ERROR_TEXT = R.string.juvo__history_error;
        public static final int RETRY_TEXT = R.string.juvo__history_retry;
        public static final int POINTS_TO_NEXT_LEVEL = R.string.juvo__points_to_next_level;
        /**
         * Same simple name as ViewId.CREDIT_SCORE, but this one reads R.string, not R.id. Passing
         * one where the other is expected still compiles, because both are int.
         */
        public static final int CREDIT_SCORE = R.string.juvo__credit_score;
        public static final int NEXT_LEVEL_REACHED = R.string.juvo__next_level_reached;
        public static final int DATE_FORMAT = R.string.juvo__history_date_format;
        // The services tab and its list page.
        public static final int SERVICES_TITLE = R.string.services__title;
        public static final int ERROR_TITLE = R.string.services__error_title;
        public static final int ERROR_MESSAGE = R.string.services__error_message;
        public static final int ASSETS_SECTION_TITLE = R.string.services__assets_section_title;
        public static final int EMPTY_STATE_TITLE = R.string.services__empty_state_title;
        /**
         * There are eight per-kind empty-state strings, from POSTPAID_EMPTY to SUBSCRIPTION_EMPTY,
         * besides the general EMPTY_STATE_TITLE and NO_SERVICES_DESCRIPTION; EMPTY_TEXT above
         * reads a different entry.
         */
        public static final int POSTPAID_EMPTY = R.string.services__postpaid_empty;
        public static final int PREPAID_EMPTY = R.string.services__prepaid_empty;
        public static final int MOBILE_INTERNET_EMPTY = R.string.services__mobile_internet_empty;
        public static final int FIXED_VOICE_EMPTY = R.string.services__fixed_voice_empty;
        public static final int FIXED_INTERNET_EMPTY = R.string.services__fixed_internet_empty;
        public static final int TV_EMPTY = R.string.services__tv_empty;
        public static final int ICT_CLOUD_EMPTY = R.string.services__ict_cloud_empty;
        public static final int SUBSCRIPTION_EMPTY = R.string.services__subscription_empty;
        public static final int NO_SERVICES_DESCRIPTION = R.string.services__no_services_description;
        // The service detail hub.
        public static final int action_success_message = R.string.manage_service__action_success_message;
        public static final int actual_spending_description = R.string.manage_service__actual_spending_description;
        public static final int actual_spending_heading = R.string.manage_service__actual_spending_heading;
        public static final int card_button_costs = R.string.manage_service__card_button_costs;
        public static final int card_button_costs_loaded = R.string.manage_service__card_button_costs_loaded;
        public static final int card_button_costs_loading = R.string.manage_service__card_button_costs_loading;
        public static final int card_button_offers = R.string.manage_service__card_button_offers;
        /**
         * Six category strings: fixed internet, fixed voice, mobile internet, mobile postpaid,
         * mobile prepaid and TV.
         */
        public static final int category_fixed_internet = R.string.manage_service__category_fixed_internet;
        public static final int category_fixed_voice = R.string.manage_service__category_fixed_voice;
        public static final int category_mobile_internet = R.string.manage_service__category_mobile_internet;
        public static final int category_mobile_postpaid = R.string.manage_service__category_mobile_postpaid;
        public static final int category_mobile_prepaid = R.string.manage_service__category_mobile_prepaid;
        public static final int category_tv = R.string.manage_service__category_tv;
        public static final int cost_dialog_cancel = R.string.manage_service__cost_dialog_cancel;
        public static final int cost_dialog_confirm = R.string.manage_service__cost_dialog_confirm;
        public static final int cost_dialog_message = R.string.manage_service__cost_dialog_message;
        public static final int cost_dialog_title = R.string.manage_service__cost_dialog_title;
        public static final int credit_balance_days_left = R.string.manage_service__credit_balance_days_left;
        public static final int credit_balance_expired = R.string.manage_service__credit_balance_expired;
        public static final int credit_balance_expires_today = R.string.manage_service__credit_balance_expires_today;
        public static final int credit_balance_heading = R.string.manage_service__credit_balance_heading;
        public static final int credit_balance_tariff_pending = R.string.manage_service__credit_balance_tariff_pending;
        public static final int device_installment_heading = R.string.manage_service__device_installment_heading;
        /**
         * The freeze dialog strings come in three sets, activate, cancel and suspended, and each
         * set has its own title and confirm. Activate and suspended split their message into _card
         * and _pay_by_link variants, while cancel has one message; the two dismiss labels are
         * separate from the sets.
         */
        public static final int freeze_dialog_confirm_activate = R.string.manage_service__freeze_dialog_confirm_activate;
        public static final int freeze_dialog_confirm_cancel = R.string.manage_service__freeze_dialog_confirm_cancel;
        public static final int freeze_dialog_confirm_suspended = R.string.manage_service__freeze_dialog_confirm_suspended;
        public static final int freeze_dialog_dismiss = R.string.manage_service__freeze_dialog_dismiss;
        public static final int freeze_dialog_dismiss_cancel = R.string.manage_service__freeze_dialog_dismiss_cancel;
        public static final int freeze_dialog_message_activate_card = R.string.manage_service__freeze_dialog_message_activate_card;
        public static final int freeze_dialog_message_activate_pay_by_link = R.string.manage_service__freeze_dialog_message_activate_pay_by_link;
        public static final int freeze_dialog_message_cancel = R.string.manage_service__freeze_dialog_message_cancel;
        public static final int freeze_dialog_message_suspended_card = R.string.manage_service__freeze_dialog_message_suspended_card;
        public static final int freeze_dialog_message_suspended_pay_by_link = R.string.manage_service__freeze_dialog_message_suspended_pay_by_link;
        public static final int freeze_dialog_title_activate = R.string.manage_service__freeze_dialog_title_activate;
        public static final int freeze_dialog_title_cancel = R.string.manage_service__freeze_dialog_title_cancel;
        public static final int freeze_dialog_title_suspended = R.string.manage_service__freeze_dialog_title_suspended;
        public static final int hgw_dialog_activate = R.string.manage_service__hgw_dialog_activate;
        public static final int hgw_dialog_message = R.string.manage_service__hgw_dialog_message;
        public static final int hgw_dialog_skip = R.string.manage_service__hgw_dialog_skip;
        public static final int hgw_dialog_title = R.string.manage_service__hgw_dialog_title;
        public static final int hgw_onboarding_continue = R.string.manage_service__hgw_onboarding_continue;
        public static final int hgw_onboarding_finish = R.string.manage_service__hgw_onboarding_finish;
        public static final int hgw_onboarding_next = R.string.manage_service__hgw_onboarding_next;
        public static final int info_dialog_cancel = R.string.manage_service__info_dialog_cancel;
        public static final int info_dialog_confirm = R.string.manage_service__info_dialog_confirm;
        public static final int info_dialog_message = R.string.manage_service__info_dialog_message;
        public static final int info_dialog_sub_message = R.string.manage_service__info_dialog_sub_message;
        public static final int info_dialog_title = R.string.manage_service__info_dialog_title;
        public static final int juvo_balance_date_format = R.string.manage_service__juvo_balance_date_format;
        public static final int juvo_balance_due_date = R.string.manage_service__juvo_balance_due_date;
        public static final int juvo_balance_heading = R.string.manage_service__juvo_balance_heading;
        public static final int juvo_balance_sub_heading = R.string.manage_service__juvo_balance_sub_heading;
        public static final int juvo_button_with_balance = R.string.manage_service__juvo_button_with_balance;
        public static final int juvo_button_without_balance = R.string.manage_service__juvo_button_without_balance;
        public static final int juvo_points = R.string.manage_service__juvo_points;
        public static final int juvo_points_to_next_level = R.string.manage_service__juvo_points_to_next_level;
        public static final int juvo_status_details = R.string.manage_service__juvo_status_details;
        public static final int juvo_status_heading = R.string.manage_service__juvo_status_heading;
        public static final int juvo_top_level_reached = R.string.manage_service__juvo_top_level_reached;
        public static final int monthly_fee_description = R.string.manage_service__monthly_fee_description;
        public static final int monthly_fee_heading = R.string.manage_service__monthly_fee_heading;
        public static final int more_notifications = R.string.manage_service__more_notifications;
        public static final int progress_loading = R.string.manage_service__progress_loading;
        public static final int status_suspended = R.string.manage_service__status_suspended;
        public static final int tracking_code_copied = R.string.manage_service__tracking_code_copied;
        // The settings categories' titles and descriptions (SettingsCategory).
        public static final int color_theme_description = R.string.color_theme_description;
        public static final int color_theme_title = R.string.color_theme_title;
        public static final int inflight_description = R.string.inflight_description;
        public static final int inflight_title = R.string.inflight_title;
        public static final int language_title = R.string.language_title;
        public static final int legal_documents_description = R.string.legal_documents_description;
        public static final int legal_documents_title = R.string.legal_documents_title;
        public static final int notifications_and_consents_description = R.string.notifications_and_consents_description;
        public static final int notifications_and_consents_title = R.string.notifications_and_consents_title;
        public static final int payment_methods_description = R.string.payment_methods_description;
        public static final int payment_methods_title = R.string.payment_methods_title;
        public static final int rating_description = R.string.rating_description;
        public static final int rating_title = R.string.rating_title;
        public static final int security_description = R.string.security_description;
        public static final int security_title = R.string.security_title;
        public static final int send_feedback_description = R.string.send_feedback_description;
        public static final int send_feedback_title = R.string.send_feedback_title;
        public static final int service_and_billing_description = R.string.service_and_billing_description;
        public static final int service_and_billing_title = R.string.service_and_billing_title;
        public static final int res_1 = 2131952473;
        public static final int res_2 = 2131952494;
        public static final int res_3 = 2131952475;
        public static final int res_4 = 2131952525;
        public static final int res_5 = 2131952471;
        public static final int res_6 = 2131952521;
        public static final int res_7 = 2131952529;
        public static final int res_8 = 2131952516;
        public static final int res_9 = 2131952522;
        public static final int res_10 = 2131951938;
        public static final int res_11 = 2131952573;
        public static final int res_12 = 2131952553;
        public static final int res_13 = 2131952476;
        public static final int res_14 = 2131952552;
        public static final int res_15 = 2131952261;
        public static final int res_16 = 2131952577;
        public static final int res_17 = 2131952479;
        public static final int res_18 = 2131952215;
        public static final int res_19 = 2131952151;
        public static final int res_20 = 2131952477;
        public static final int res_21 = 2131952480;
        public static final int res_22 = 2131952216;
        public static final int res_23 = 2131952481;
        public static final int res_24 = 2131952502;
        public static final int res_25 = 2131952520;
        public static final int res_26 = 2131952472;
        public static final int res_27 = 2131952514;
        public static final int res_28 = 2131952406;
        public static final int res_29 = 2131952493;

        // service: named as the service screens read them
        public static final int tariff_cancel_order_success_title = R.string.tariff_cancel_order_success_title;
        public static final int tariff_cancel_order_success_subtitle = R.string.tariff_cancel_order_success_subtitle;
        public static final int success_action_label = R.string.success_action_label;
        public static final int self_reconnect_success_title = R.string.self_reconnect_success_title;
        public static final int self_reconnect_success_subtitle = R.string.self_reconnect_success_subtitle;
        public static final int self_reconnect_success_footer = R.string.self_reconnect_success_footer;
        // hgw: the rename sheet's refused save
        public static final int errorMessage = R.string.error_update_device;
        public static final int retryButton = R.string.button_retry;
    }

    /**
     * Thirty-two literal constants, in a range separate from the StringIds literals. Nothing in
     * this file reads them, and none occurs in a StyleableIds array.
     */
    public static final class StringIds2 {
        public static final int res_1 = 2131889088;
        public static final int res_2 = 2131889098;
        public static final int res_3 = 2131889084;
        public static final int res_4 = 2131889102;
        public static final int res_5 = 2131889085;
        public static final int res_6 = 2131889110;
        public static final int res_7 = 2131889103;
        public static final int res_8 = 2131889105;
        public static final int res_9 = 2131889111;
        public static final int res_10 = 2131889112;
        public static final int res_11 = 2131886920;
        public static final int res_12 = 2131889116;
        public static final int res_13 = 2131889115;
        public static final int res_14 = 2131889094;
        public static final int res_15 = 2131889114;
        public static final int res_16 = 2131886939;
        public static final int res_17 = 2131889113;
        public static final int res_18 = 2131889093;
        public static final int res_19 = 2131889253;
        public static final int res_20 = 2131886919;
        public static final int res_21 = 2131889117;
        public static final int res_22 = 2131887848;
        public static final int res_23 = 2131889095;
        public static final int res_24 = 2131889091;
        public static final int res_25 = 2131886921;
        public static final int res_26 = 2131889096;
        public static final int res_27 = 2131889100;
        public static final int res_28 = 2131889099;
        public static final int res_29 = 2131887858;
        public static final int res_30 = 2131889097;
        public static final int res_31 = 2131889083;
        public static final int res_32 = 2131889101;
    }

    /**
     * Holds 93 int arrays, styleable_1 to styleable_93, and 351 int positions, index_1 to
     * index_351, ranging from 0 to 61. Every array lists its values in ascending order. Inserting
     * a value moves every later entry up one place, so any position that pointed at or past the
     * insertion point then names a different entry; appending at the end moves nothing.
     */
    public static final class StyleableIds {
        // Indices into the styleable attribute arrays below
        public static final int index_1 = 5;
        public static final int index_2 = 2;
        public static final int index_3 = 3;
        /**
         * index_4 and index_7 are both 0, and many other positions share values too. A position
         * carries no meaning apart from the array it is used with, so equal numbers do not mean
         * equal attributes.
         */
        public static final int index_4 = 0;
        public static final int index_5 = 6;
        public static final int index_6 = 7;
        public static final int index_7 = 0;
        public static final int index_8 = 1;
        public static final int index_9 = 4;
        public static final int index_10 = 3;
        public static final int index_11 = 6;
        public static final int index_12 = 9;
        public static final int index_13 = 2;
        public static final int index_14 = 1;
        public static final int index_15 = 6;
        public static final int index_16 = 8;
        public static final int index_17 = 0;
        public static final int index_18 = 2;
        public static final int index_19 = 1;
        public static final int index_20 = 3;
        public static final int index_21 = 0;
        public static final int index_22 = 4;
        public static final int index_23 = 7;
        public static final int index_24 = 9;
        public static final int index_25 = 6;
        public static final int index_26 = 5;
        public static final int index_27 = 8;
        public static final int index_28 = 7;
        public static final int index_29 = 9;
        public static final int index_30 = 8;
        public static final int index_31 = 10;
        public static final int index_32 = 13;
        public static final int index_33 = 11;
        public static final int index_34 = 5;
        public static final int index_35 = 7;
        public static final int index_36 = 12;
        public static final int index_37 = 14;
        public static final int index_38 = 15;
        public static final int index_39 = 18;
        public static final int index_40 = 16;
        public static final int index_41 = 19;
        public static final int index_42 = 17;
        public static final int index_43 = 20;
        public static final int index_44 = 22;
        public static final int index_45 = 21;
        public static final int index_46 = 24;
        public static final int index_47 = 23;
        public static final int index_48 = 1;
        public static final int index_49 = 0;
        public static final int index_50 = 6;
        public static final int index_51 = 5;
        public static final int index_52 = 12;
        public static final int index_53 = 3;
        public static final int index_54 = 2;
        public static final int index_55 = 4;
        public static final int index_56 = 10;
        public static final int index_57 = 11;
        public static final int index_58 = 7;
        public static final int index_59 = 5;
        public static final int index_60 = 1;
        public static final int index_61 = 3;
        public static final int index_62 = 8;
        public static final int index_63 = 6;
        public static final int index_64 = 14;
        public static final int index_65 = 10;
        public static final int index_66 = 12;
        public static final int index_67 = 9;
        public static final int index_68 = 1;
        public static final int index_69 = 2;
        public static final int index_70 = 0;
        public static final int index_71 = 0;
        public static final int index_72 = 0;
        public static final int index_73 = 16;
        public static final int index_74 = 10;
        public static final int index_75 = 11;
        public static final int index_76 = 6;
        public static final int index_77 = 7;
        public static final int index_78 = 5;
        public static final int index_79 = 15;
        public static final int index_80 = 1;
        public static final int index_81 = 0;
        public static final int index_82 = 1;
        public static final int index_83 = 4;
        public static final int index_84 = 0;
        public static final int index_85 = 3;
        public static final int index_86 = 10;
        public static final int index_87 = 12;
        public static final int index_88 = 8;
        public static final int index_89 = 3;
        public static final int index_90 = 11;
        public static final int index_91 = 9;
        public static final int index_92 = 14;
        public static final int index_93 = 1;
        public static final int index_94 = 0;
        public static final int index_95 = 0;
        public static final int index_96 = 13;
        public static final int index_97 = 2;
        public static final int index_98 = 5;
        public static final int index_99 = 0;
        public static final int index_100 = 2;
        public static final int index_101 = 15;
        public static final int index_102 = 16;
        public static final int index_103 = 17;
        public static final int index_104 = 18;
        public static final int index_105 = 20;
        public static final int index_106 = 2;
        public static final int index_107 = 2;
        public static final int index_108 = 22;
        public static final int index_109 = 19;
        public static final int index_110 = 21;
        public static final int index_111 = 27;
        public static final int index_112 = 26;
        public static final int index_113 = 23;
        public static final int index_114 = 25;
        public static final int index_115 = 1;
        public static final int index_116 = 24;
        public static final int index_117 = 0;
        public static final int index_118 = 28;
        public static final int index_119 = 4;
        public static final int index_120 = 6;
        public static final int index_121 = 7;
        public static final int index_122 = 3;
        public static final int index_123 = 2;
        public static final int index_124 = 3;
        public static final int index_125 = 0;
        public static final int index_126 = 29;
        public static final int index_127 = 31;
        public static final int index_128 = 30;
        public static final int index_129 = 32;
        public static final int index_130 = 36;
        public static final int index_131 = 1;
        public static final int index_132 = 2;
        public static final int index_133 = 1;
        public static final int index_134 = 4;
        public static final int index_135 = 33;
        public static final int index_136 = 34;
        public static final int index_137 = 35;
        public static final int index_138 = 9;
        public static final int index_139 = 37;
        /**
         * index_140 is 40, so it needs at least 41 entries. Only styleable_18, styleable_25 and
         * styleable_86 are that long, and in styleable_25, which has exactly 41, it is the last
         * slot.
         */
        public static final int index_140 = 40;
        public static final int index_141 = 38;
        public static final int index_142 = 5;
        public static final int index_143 = 8;
        public static final int index_144 = 41;
        public static final int index_145 = 7;
        public static final int index_146 = 6;
        public static final int index_147 = 0;
        public static final int index_148 = 39;
        public static final int index_149 = 42;
        public static final int index_150 = 44;
        public static final int index_151 = 10;
        public static final int index_152 = 13;
        public static final int index_153 = 46;
        public static final int index_154 = 8;
        public static final int index_155 = 12;
        public static final int index_156 = 4;
        public static final int index_157 = 11;
        public static final int index_158 = 14;
        public static final int index_159 = 43;
        public static final int index_160 = 20;
        public static final int index_161 = 1;
        public static final int index_162 = 7;
        public static final int index_163 = 12;
        public static final int index_164 = 47;
        public static final int index_165 = 15;
        public static final int index_166 = 45;
        public static final int index_167 = 49;
        public static final int index_168 = 19;
        public static final int index_169 = 16;
        public static final int index_170 = 3;
        public static final int index_171 = 54;
        public static final int index_172 = 4;
        public static final int index_173 = 1;
        public static final int index_174 = 8;
        public static final int index_175 = 9;
        public static final int index_176 = 11;
        public static final int index_177 = 2;
        public static final int index_178 = 51;
        public static final int index_179 = 0;
        public static final int index_180 = 50;
        public static final int index_181 = 48;
        public static final int index_182 = 6;
        public static final int index_183 = 7;
        public static final int index_184 = 56;
        public static final int index_185 = 6;
        public static final int index_186 = 59;
        public static final int index_187 = 58;
        public static final int index_188 = 57;
        public static final int index_189 = 8;
        public static final int index_190 = 5;
        public static final int index_191 = 9;
        public static final int index_192 = 1;
        public static final int index_193 = 3;
        public static final int index_194 = 55;
        public static final int index_195 = 2;
        public static final int index_196 = 0;
        /**
         * index_197 is 61, the highest position in the class. Only styleable_18 and styleable_86
         * have 62 or more entries, and for styleable_86, which has exactly 62, it is the last
         * slot.
         */
        public static final int index_197 = 61;
        public static final int index_198 = 1;
        public static final int index_199 = 13;
        public static final int index_200 = 10;
        public static final int index_201 = 4;
        public static final int index_202 = 0;
        public static final int index_203 = 5;
        /**
         * index_204 is 60, which also fits only styleable_18 and styleable_86; in styleable_86 it
         * is the second-to-last slot.
         */
        public static final int index_204 = 60;
        public static final int index_205 = 0;
        public static final int index_206 = 17;
        public static final int index_207 = 1;
        public static final int index_208 = 2;
        public static final int index_209 = 6;
        public static final int index_210 = 2;
        public static final int index_211 = 18;
        public static final int index_212 = 6;
        public static final int index_213 = 5;
        public static final int index_214 = 3;
        public static final int index_215 = 5;
        public static final int index_216 = 4;
        public static final int index_217 = 10;
        public static final int index_218 = 9;
        public static final int index_219 = 8;
        public static final int index_220 = 16;
        public static final int index_221 = 7;
        public static final int index_222 = 15;
        public static final int index_223 = 3;
        public static final int index_224 = 0;
        public static final int index_225 = 14;
        public static final int index_226 = 19;
        public static final int index_227 = 1;
        public static final int index_228 = 22;
        public static final int index_229 = 2;
        public static final int index_230 = 9;
        public static final int index_231 = 2;
        public static final int index_232 = 1;
        public static final int index_233 = 20;
        public static final int index_234 = 23;
        public static final int index_235 = 21;
        public static final int index_236 = 27;
        public static final int index_237 = 3;
        public static final int index_238 = 4;
        public static final int index_239 = 24;
        public static final int index_240 = 26;
        public static final int index_241 = 25;
        public static final int index_242 = 0;
        public static final int index_243 = 4;
        public static final int index_244 = 8;
        public static final int index_245 = 28;
        public static final int index_246 = 0;
        public static final int index_247 = 0;
        public static final int index_248 = 1;
        public static final int index_249 = 7;
        public static final int index_250 = 30;
        public static final int index_251 = 32;
        public static final int index_252 = 0;
        public static final int index_253 = 0;
        public static final int index_254 = 29;
        public static final int index_255 = 1;
        public static final int index_256 = 31;
        public static final int index_257 = 33;
        public static final int index_258 = 1;
        public static final int index_259 = 38;
        public static final int index_260 = 35;
        public static final int index_261 = 36;
        public static final int index_262 = 39;
        public static final int index_263 = 34;
        public static final int index_264 = 0;
        /**
         * Same value as index_140, 40, so the same three arrays are the only ones long enough for
         * it.
         */
        public static final int index_265 = 40;
        public static final int index_266 = 2;
        public static final int index_267 = 1;
        public static final int index_268 = 1;
        public static final int index_269 = 0;
        public static final int index_270 = 2;
        public static final int index_271 = 3;
        public static final int index_272 = 4;
        public static final int index_273 = 1;
        public static final int index_274 = 0;
        public static final int index_275 = 5;
        public static final int index_276 = 5;
        public static final int index_277 = 2;
        public static final int index_278 = 6;
        public static final int index_279 = 3;
        public static final int index_280 = 7;
        public static final int index_281 = 5;
        public static final int index_282 = 4;
        public static final int index_283 = 11;
        public static final int index_284 = 8;
        public static final int index_285 = 12;
        public static final int index_286 = 10;
        public static final int index_287 = 9;
        public static final int index_288 = 15;
        public static final int index_289 = 6;
        public static final int index_290 = 14;
        public static final int index_291 = 13;
        public static final int index_292 = 17;
        public static final int index_293 = 16;
        public static final int index_294 = 7;
        public static final int index_295 = 18;
        public static final int index_296 = 20;
        public static final int index_297 = 6;
        public static final int index_298 = 19;
        public static final int index_299 = 3;
        public static final int index_300 = 0;
        public static final int index_301 = 5;
        public static final int index_302 = 4;
        public static final int index_303 = 1;
        public static final int index_304 = 0;
        public static final int index_305 = 0;
        public static final int index_306 = 8;
        public static final int index_307 = 5;
        public static final int index_308 = 6;
        public static final int index_309 = 4;
        public static final int index_310 = 2;
        public static final int index_311 = 3;
        public static final int index_312 = 8;
        public static final int index_313 = 9;
        public static final int index_314 = 7;
        public static final int index_315 = 9;
        public static final int index_316 = 10;
        public static final int index_317 = 0;
        public static final int index_318 = 1;
        public static final int index_319 = 0;
        public static final int index_320 = 2;
        public static final int index_321 = 2;
        public static final int index_322 = 11;
        public static final int index_323 = 1;
        public static final int index_324 = 5;
        public static final int index_325 = 3;
        public static final int index_326 = 6;
        public static final int index_327 = 7;
        public static final int index_328 = 3;
        public static final int index_329 = 4;
        public static final int index_330 = 9;
        public static final int index_331 = 2;
        public static final int index_332 = 11;
        public static final int index_333 = 8;
        public static final int index_334 = 1;
        public static final int index_335 = 12;
        public static final int index_336 = 10;
        public static final int index_337 = 1;
        public static final int index_338 = 14;
        public static final int index_339 = 16;
        public static final int index_340 = 15;
        public static final int index_341 = 4;
        public static final int index_342 = 17;
        public static final int index_343 = 1;
        public static final int index_344 = 13;
        public static final int index_345 = 4;
        public static final int index_346 = 1;
        public static final int index_347 = 0;
        public static final int index_348 = 0;
        public static final int index_349 = 3;
        public static final int index_350 = 2;
        public static final int index_351 = 4;

        /**
         * The array references are final, but their elements are not: any code can write to an
         * element, and every other reader of the same array then sees the new value for as long as
         * the class stays loaded. styleable_1 has 29 entries, so positions 0 to 28 fit it.
         */
        public static final int[] styleable_1 = new int[]{2130968659, 2130968666, 2130968667, 2130968858, 2130968859, 2130968860, 2130968861, 2130968862, 2130968863, 2130968903, 2130968930, 2130968931, 2130968966, 2130969063, 2130969070, 2130969077, 2130969078, 2130969084, 2130969098, 2130969112, 2130969258, 2130969345, 2130969394, 2130969403, 2130969404, 2130969547, 2130969550, 2130969641, 2130969654};
        /**
         * One entry, so only position 0 fits. The same number is also position 0 of styleable_32
         * and styleable_46, although those are separate arrays.
         */
        public static final int[] styleable_2 = new int[]{16842931};
        public static final int[] styleable_3 = new int[]{16843071};
        /**
         * Zero length: no position fits it, since even 0 is out of range, and looping over it runs
         * no iterations.
         */
        public static final int[] styleable_4 = new int[0];
        public static final int[] styleable_5 = new int[]{2130968659, 2130968666, 2130968809, 2130969063, 2130969550, 2130969654};
        public static final int[] styleable_6 = new int[]{2130968991, 2130969099};
        public static final int[] styleable_7 = new int[]{16842994, 2130968736, 2130968741, 2130969246, 2130969247, 2130969342, 2130969503, 2130969506};
        /**
         * Same contents as styleable_78, but a separate array object: a write to one does not show
         * in the other, and while both stay unchanged, any position gives the same value in both.
         */
        public static final int[] styleable_8 = new int[]{16843036, 16843156, 16843157, 16843158, 16843532, 16843533};
        public static final int[] styleable_9 = new int[]{16842960, 16843161};
        public static final int[] styleable_10 = new int[]{16843161, 16843849, 16843850, 16843851};
        public static final int[] styleable_11 = new int[]{16842964, 16843919, 16844096, 2130968966, 2130968992, 2130969236, 2130969237, 2130969537};
        /**
         * Made up of AttrIds res_30, res_32, res_27 and res_41, in that order. If one of those
         * literals changes, this array has to change with it.
         */
        public static final int[] styleable_12 = new int[]{2130969531, 2130969532, 2130969534, 2130969535};
        public static final int[] styleable_13 = new int[]{2130969222, 2130969223};
        public static final int[] styleable_14 = new int[]{16843033, 2130969521, 2130969639, 2130969640};
        public static final int[] styleable_15 = new int[]{16843074, 2130969635, 2130969637, 2130969638};
        public static final int[] styleable_16 = new int[]{16842804, 16843117, 16843118, 16843119, 16843120, 16843666, 16843667};
        public static final int[] styleable_17 = new int[]{16842804, 2130968653, 2130968654, 2130968655, 2130968656, 2130968657, 2130968949, 2130968950, 2130968951, 2130968952, 2130968954, 2130968955, 2130968956, 2130968957, 2130969014, 2130969039, 2130969048, 2130969136, 2130969239, 2130969589, 2130969620};
        /**
         * The longest array here, with well over a hundred entries, and the only one longer than
         * 62, so every position in this class is in range for it.
         */
        public static final int[] styleable_18 = new int[]{16842839, 16842926, 2130968585, 2130968586, 2130968587, 2130968588, 2130968589, 2130968590, 2130968591, 2130968592, 2130968593, 2130968594, 2130968595, 2130968596, 2130968597, 2130968599, 2130968600, 2130968601, 2130968602, 2130968603, 2130968604, 2130968605, 2130968606, 2130968607, 2130968608, 2130968609, 2130968610, 2130968611, 2130968612, 2130968613, 2130968614, 2130968615, 2130968619, 2130968629, 2130968630, 2130968631, 2130968632, 2130968652, 2130968705, 2130968729, 2130968730, 2130968731, 2130968732, 2130968733, 2130968743, 2130968744, 2130968768, 2130968776, 2130968815, 2130968816, 2130968817, 2130968818, 2130968819, 2130968820, 2130968821, 2130968828, 2130968829, 2130968836, 2130968871, 2130968926, 2130968927, 2130968928, 2130968935, 2130968937, 2130968959, 2130968960, 2130968962, 2130968963, 2130968964, 2130969077, 2130969096, 2130969242, 2130969243, 2130969244, 2130969245, 2130969248, 2130969249, 2130969250, 2130969251, 2130969252, 2130969253, 2130969254, 2130969255, 2130969256, 2130969370, 2130969371, 2130969372, 2130969393, 2130969395, 2130969409, 2130969411, 2130969412, 2130969413, 2130969462, 2130969463, 2130969464, 2130969465, 2130969518, 2130969519, 2130969557, 2130969600, 2130969602, 2130969603, 2130969604, 2130969606, 2130969607, 2130969608, 2130969609, 2130969613, 2130969614, 2130969657, 2130969658, 2130969660, 2130969661, 2130969716, 2130969728, 2130969729, 2130969730, 2130969731, 2130969732, 2130969733, 2130969734, 2130969735, 2130969736, 2130969737};
        public static final int[] styleable_19 = new int[]{2130968660, 2130968670, 2130968672, 2130969079, 2130969307, 2130969350, 2130969715};
        public static final int[] styleable_20 = new int[]{2130968668, 2130968966, 2130969002, 2130969003, 2130969004, 2130969005, 2130969006, 2130969071, 2130969362, 2130969365, 2130969367};
        public static final int[] styleable_21 = new int[]{2130968668, 2130968966, 2130969104, 2130969107, 2130969109, 2130969110, 2130969113, 2130969125, 2130969126, 2130969127, 2130969134, 2130969317};
        public static final int[] styleable_22 = new int[]{16843840, 2130968668, 2130968692, 2130968693, 2130968694, 2130968695, 2130968696, 2130968698, 2130968699, 2130968700, 2130969058, 2130969470, 2130969473};
        public static final int[] styleable_23 = new int[]{2130968635};
        public static final int[] styleable_24 = new int[]{16843071, 16843072, 2130968759, 2130968760, 2130968761, 2130968763, 2130968764, 2130968765, 2130968864, 2130968865, 2130968866, 2130968867, 2130968868};
        /**
         * Forty-one entries, so positions 0 to 40 fit; a position of 41 or more is only in range
         * for styleable_18 or styleable_86.
         */
        public static final int[] styleable_25 = new int[]{16842804, 16842904, 16842923, 16843039, 16843087, 16843237, 2130968772, 2130968773, 2130968774, 2130968775, 2130968777, 2130968778, 2130968779, 2130968781, 2130968782, 2130968783, 2130968784, 2130968785, 2130968786, 2130968787, 2130968792, 2130968793, 2130968794, 2130968796, 2130968802, 2130968803, 2130968804, 2130968805, 2130968806, 2130968807, 2130968808, 2130968981, 2130969069, 2130969085, 2130969089, 2130969433, 2130969470, 2130969473, 2130969500, 2130969615, 2130969622};
        public static final int[] styleable_26 = new int[]{2130968771, 2130968788, 2130968789, 2130968790, 2130969469, 2130969507, 2130969508};
        public static final int[] styleable_27 = new int[]{2130968812, 2130968813, 2130968869, 2130968993, 2130968994, 2130968995, 2130968996, 2130968997, 2130968998, 2130968999, 2130969310, 2130969456, 2130969458, 2130969538, 2130969641, 2130969642, 2130969656};
        public static final int[] styleable_28 = new int[]{2130969150, 2130969151};
        public static final int[] styleable_29 = new int[]{16843173, 16843551, 2130968636};
        public static final int[] styleable_30 = new int[]{16843015, 2130968734, 2130968745, 2130968746};
        public static final int[] styleable_31 = new int[]{2130969130, 2130969536};
        public static final int[] styleable_32 = new int[]{16842931, 2130969146, 2130969147, 2130969149, 2130969194, 2130969207, 2130969208};
        public static final int[] styleable_33 = new int[]{2130968649, 2130968650, 2130968673, 2130968814, 2130968953, 2130969057, 2130969517, 2130969625};
        public static final int[] styleable_34 = new int[]{2130968966, 2130969000, 2130969069, 2130969500, 2130969505};
        public static final int[] styleable_35 = new int[]{2130968690, 2130968691};
        public static final int[] styleable_36 = new int[]{16842766, 2130968668, 2130968669, 2130968701, 2130968966, 2130968981, 2130969007, 2130969008, 2130969069, 2130969080, 2130969309, 2130969401, 2130969433, 2130969470, 2130969473, 2130969500, 2130969709};
        /**
         * Its one entry is also position 0 of styleable_35.
         */
        public static final int[] styleable_37 = new int[]{2130968690};
        public static final int[] styleable_38 = new int[]{2130969121, 2130969240};
        public static final int[] styleable_39 = new int[]{2130969041, 2130969042, 2130969043, 2130969044, 2130969045, 2130969046};
        public static final int[] styleable_40 = new int[]{16844082, 16844083, 16844095, 16844143, 16844144, 2130969038, 2130969047, 2130969048, 2130969049, 2130969683};
        public static final int[] styleable_41 = new int[]{16843017, 16843264, 2130969051};
        public static final int[] styleable_42 = new int[]{16843165, 16843166, 16843169, 16843170, 16843171, 16843172, 16843265, 16843275, 16844048, 16844049, 16844050, 16844051};
        public static final int[] styleable_43 = new int[]{16843173, 16844052};
        /**
         * Equal to the last three entries of styleable_20, in the same order, but a separate
         * array.
         */
        public static final int[] styleable_44 = new int[]{2130969362, 2130969365, 2130969367};
        public static final int[] styleable_45 = new int[]{16842927, 16842948, 16843046, 16843047, 16843048, 2130968931, 2130968936, 2130969316, 2130969499};
        public static final int[] styleable_46 = new int[]{16842931, 16842996, 16842997, 16843137};
        public static final int[] styleable_47 = new int[]{16843436, 16843437};
        public static final int[] styleable_48 = new int[]{2130968661, 2130968662, 2130968663, 2130968664};
        public static final int[] styleable_49 = new int[]{2130969284, 2130969285, 2130969286, 2130969287, 2130969288};
        public static final int[] styleable_50 = new int[]{16843296};
        public static final int[] styleable_51 = new int[]{16842964, 16843191, 16843192, 16843193, 16843194, 16843237, 2130968668, 2130968669, 2130968878, 2130968966, 2130969084, 2130969086, 2130969087, 2130969088, 2130969090, 2130969091, 2130969433, 2130969470, 2130969473, 2130969541, 2130969542};
        public static final int[] styleable_52 = new int[]{2130968770, 2130969469, 2130969508};
        public static final int[] styleable_53 = new int[]{16843277, 2130968910, 2130968911, 2130968912, 2130968913, 2130969410, 2130969741, 2130969742, 2130969743};
        public static final int[] styleable_54 = new int[]{16843191, 16843192, 16843193, 16843194, 2130969105, 2130969114, 2130969115, 2130969122, 2130969123, 2130969127};
        /**
         * Position 7 holds the number of AttrIds.res_28.
         */
        public static final int[] styleable_55 = new int[]{16843237, 2130968762, 2130968772, 2130968774, 2130969433, 2130969470, 2130969473, 2130969533, 2130969541, 2130969542};
        public static final int[] styleable_56 = new int[]{2130968745, 2130969710};
        /**
         * Same single entry as styleable_81, and that entry is also position 1 of styleable_56.
         */
        public static final int[] styleable_57 = new int[]{2130969710};
        public static final int[] styleable_58 = new int[]{2130969470, 2130969473};
        public static final int[] styleable_59 = new int[]{16844159, 2130969239};
        public static final int[] styleable_60 = new int[]{16842804, 16844159, 2130969239};
        public static final int[] styleable_61 = new int[]{16842766, 16842960, 16843156, 16843230, 16843231, 16843232};
        public static final int[] styleable_62 = new int[]{16842754, 16842766, 16842960, 16843014, 16843156, 16843230, 16843231, 16843233, 16843234, 16843235, 16843236, 16843237, 16843375, 2130968598, 2130968616, 2130968618, 2130968637, 2130968857, 2130969090, 2130969091, 2130969351, 2130969495, 2130969663};
        public static final int[] styleable_63 = new int[]{16842926, 16843052, 16843053, 16843054, 16843055, 16843056, 16843057, 2130969400, 2130969543};
        public static final int[] styleable_64 = new int[]{16842964, 16842973, 16843039, 2130968966, 2130969062, 2130969104, 2130969106, 2130969108, 2130969109, 2130969110, 2130969111, 2130969114, 2130969115, 2130969116, 2130969117, 2130969118, 2130969119, 2130969120, 2130969124, 2130969127, 2130969317};
        public static final int[] styleable_65 = new int[]{16843126, 16843465, 2130969359};
        public static final int[] styleable_66 = new int[]{2130969530};
        public static final int[] styleable_67 = new int[]{2130969361, 2130969369};
        public static final int[] styleable_68 = new int[]{16842948, 16842987, 16842993, 2130969009, 2130969010, 2130969011, 2130969012, 2130969013, 2130969144, 2130969421, 2130969516, 2130969522};
        public static final int[] styleable_69 = new int[]{2130969101};
        public static final int[] styleable_70 = new int[]{2130968697};
        public static final int[] styleable_71 = new int[]{16842970, 16843039, 16843296, 16843364, 2130968802, 2130968849, 2130968915, 2130969059, 2130969092, 2130969141, 2130969407, 2130969408, 2130969460, 2130969461, 2130969546, 2130969554, 2130969721};
        public static final int[] styleable_72 = new int[]{2130968873, 2130968874, 2130968875, 2130968876, 2130968877, 2130968879, 2130968880, 2130968881, 2130968882, 2130968883};
        /**
         * These two entries are also the last two of styleable_51 and of styleable_55.
         */
        public static final int[] styleable_73 = new int[]{2130969541, 2130969542};
        public static final int[] styleable_74 = new int[]{16842788, 16843078, 16843486, 16843487, 2130969060, 2130969061, 2130969132, 2130969133, 2130969626, 2130969627, 2130969628, 2130969632, 2130969633, 2130969634, 2130969670, 2130969671, 2130969672, 2130969673};
        /**
         * Exactly AttrIds res_20, res_24 and res_25, at positions 0, 1 and 2.
         */
        public static final int[] styleable_75 = new int[]{2130969513, 2130969514, 2130969515};
        public static final int[] styleable_76 = new int[]{16843039, 2130968617, 2130968643, 2130968665, 2130968668, 2130968669, 2130968966, 2130969305};
        public static final int[] styleable_77 = new int[]{16842930, 16843126, 16843131, 16843362, 2130969394};
        public static final int[] styleable_78 = new int[]{16843036, 16843156, 16843157, 16843158, 16843532, 16843533};
        public static final int[] styleable_79 = new int[]{16843161};
        public static final int[] styleable_80 = new int[]{16843044, 16843045, 16843074, 2130969502, 2130969520, 2130969555, 2130969556, 2130969558, 2130969629, 2130969630, 2130969631, 2130969669, 2130969674, 2130969675};
        public static final int[] styleable_81 = new int[]{2130969710};
        public static final int[] styleable_82 = new int[]{16842754, 16842994, 16843087};
        public static final int[] styleable_83 = new int[]{2130969559, 2130969560, 2130969561, 2130969562, 2130969563, 2130969564, 2130969565, 2130969566, 2130969567, 2130969568, 2130969569, 2130969570, 2130969571, 2130969572, 2130969573, 2130969574, 2130969575, 2130969576, 2130969577, 2130969578, 2130969579, 2130969580, 2130969582, 2130969583, 2130969584};
        public static final int[] styleable_84 = new int[]{16842901, 16842902, 16842903, 16842904, 16842906, 16842907, 16843105, 16843106, 16843107, 16843108, 16843692, 16844165, 2130969039, 2130969048, 2130969589, 2130969620};
        public static final int[] styleable_85 = new int[]{2130969617};
        /**
         * Exactly 62 entries, so position 61, the largest in this class, is its last slot.
         */
        public static final int[] styleable_86 = new int[]{16842766, 16842906, 16843088, 2130968712, 2130968713, 2130968714, 2130968715, 2130968716, 2130968717, 2130968718, 2130968719, 2130968720, 2130968721, 2130968722, 2130968885, 2130968886, 2130968887, 2130968888, 2130968889, 2130968890, 2130968973, 2130968974, 2130968975, 2130968976, 2130968977, 2130968978, 2130968984, 2130968985, 2130968986, 2130968987, 2130968988, 2130968989, 2130968990, 2130969064, 2130969065, 2130969066, 2130969067, 2130969072, 2130969073, 2130969075, 2130969076, 2130969373, 2130969374, 2130969375, 2130969376, 2130969377, 2130969388, 2130969389, 2130969390, 2130969397, 2130969398, 2130969399, 2130969470, 2130969473, 2130969525, 2130969526, 2130969527, 2130969528, 2130969529, 2130969551, 2130969552, 2130969553};
        public static final int[] styleable_87 = new int[]{16842804, 2130968979, 2130968980};
        public static final int[] styleable_88 = new int[]{16842927, 16843072, 2130968735, 2130968810, 2130968811, 2130968858, 2130968859, 2130968860, 2130968861, 2130968862, 2130968863, 2130969258, 2130969259, 2130969306, 2130969317, 2130969343, 2130969344, 2130969394, 2130969547, 2130969548, 2130969549, 2130969641, 2130969643, 2130969644, 2130969645, 2130969646, 2130969647, 2130969648, 2130969651, 2130969652};
        public static final int[] styleable_89 = new int[]{16842804, 16842965, 16842998, 16843071, 16843072, 16843087, 2130968668};
        /**
         * Position 4, the last, holds the number of AttrIds.res_36.
         */
        public static final int[] styleable_90 = new int[]{16842752, 16842970, 2130969363, 2130969368, 2130969623};
        public static final int[] styleable_91 = new int[]{16842964, 2130968668, 2130968669};
        public static final int[] styleable_92 = new int[]{16842948};
        public static final int[] styleable_93 = new int[]{16842960, 16842994, 16842995};
    }

    /** Billing: named as the billing screens read them. */
    public static final class Drawables {
        /**
         * Every field in the four billing classes reads R, with no literals, so renaming or
         * removing an R entry shows up here as a compile error instead of a wrong number.
         */
        public static final int MULTIPLE_INVOICES = R.drawable.billing_multiple_invoices;
        public static final int SINGLE_INVOICE = R.drawable.billing_single_invoice;
    }

    /** Billing: named as the billing screens read them. */
    public static final class Ids {
        /**
         * Upper-case and camel-case fields both read R.id the same way; case carries no meaning
         * here. container, icon, progressBar and title equal fields in IdIds or ViewId, because
         * they read the same R entries.
         */
        public static final int DOWNLOAD_BUTTON = R.id.download_button;
        public static final int DOWNLOAD_PROGRESS = R.id.download_progress;
        public static final int INVOICE_ICON = R.id.invoice_icon;
        public static final int INVOICE_INFO = R.id.invoice_info;
        public static final int actionContainer = R.id.action_container;
        public static final int amountToBePaidContainer = R.id.amount_to_be_paid_container;
        public static final int amountToBePaidTitle = R.id.amount_to_be_paid_title;
        public static final int amountToBePaidValue = R.id.amount_to_be_paid_value;
        public static final int billPayButton = R.id.bill_pay_button;
        public static final int billType = R.id.bill_type;
        public static final int container = R.id.container;
        /**
         * The name and the R entry differ: contentContainer reads R.id.amount_content_container,
         * while ViewId.contentContainer reads R.id.shared_data_content, so the same field name
         * gives different numbers in the two classes.
         */
        public static final int contentContainer = R.id.amount_content_container;
        /**
         * Reads R.id.description, which is not ViewId.DESCRIPTION; that field reads a different
         * entry.
         */
        public static final int description = R.id.description;
        public static final int detailsCard = R.id.details_card;
        public static final int detailsContainer = R.id.details_container;
        public static final int dunningStateContainer = R.id.dunning_state_container;
        public static final int dunningStateNotificationView = R.id.dunning_state_notification_view;
        public static final int ebillActivateButton = R.id.ebill_activate_button;
        public static final int fixedValue = R.id.fixed_value;
        public static final int fixedValueLabel = R.id.fixed_value_label;
        public static final int footerCard = R.id.footer_card;
        public static final int footerContainer = R.id.footer_container;
        public static final int headerCard = R.id.header_card;
        public static final int headerCardBackground = R.id.header_card_background;
        public static final int headerCardIcon = R.id.header_card_icon;
        public static final int headerCardIconContainer = R.id.header_card_icon_container;
        public static final int headerView = R.id.header_view;
        /**
         * Same value as IdIds.imgDeviceIcon, since both read R.id.icon.
         */
        public static final int icon = R.id.icon;
        public static final int infoText = R.id.info_text;
        public static final int infoValueText = R.id.info_value_text;
        public static final int inputField = R.id.input_field;
        public static final int list = R.id.list;
        /**
         * Same value as ViewId.progressBar, but not ViewId.PROGRESS_BAR, which reads a services__
         * entry.
         */
        public static final int progressBar = R.id.progress_bar;
        public static final int rootLayout = R.id.root_layout;
        public static final int shimmerAmountView = R.id.shimmer_amount_view;
        public static final int shimmerContainer = R.id.shimmer_container;
        public static final int shimmerHeaderIcon = R.id.shimmer_header_icon;
        public static final int shimmerHeaderInfoView = R.id.shimmer_header_info_view;
        public static final int shimmerMoreDetailsView = R.id.shimmer_more_details_view;
        public static final int shimmerTitle = R.id.shimmer_title;
        public static final int shimmerView = R.id.shimmer_view;
        public static final int showDetails = R.id.show_details;
        public static final int showDetailsContainer = R.id.show_details_container;
        public static final int showDetailsTitle = R.id.show_details_title;
        public static final int statisticsCard = R.id.statistics_card;
        public static final int submitButton = R.id.submit_button;
        public static final int textError = R.id.text_error;
        /**
         * Same value as ViewId.title, since both read R.id.title.
         */
        public static final int title = R.id.title;
    }

    /** Billing: named as the billing screens read them. */
    public static final class Layouts {
        /**
         * Seven billing layouts, all read from R.layout. The upper-case names come first and the
         * camel-case ones after, with no difference in how they are read.
         */
        public static final int DOWNLOAD_INVOICE = R.layout.billing_download_invoice;
        public static final int ENTER_AMOUNT_VIEW = R.layout.billing_enter_amount_view;
        public static final int ENTER_BILLING_AMOUNT = R.layout.billing_enter_billing_amount;
        public static final int billDocuments = R.layout.billing_bill_documents;
        public static final int documentCard = R.layout.billing_document_card;
        public static final int documentFooter = R.layout.billing_document_footer;
        public static final int inProgressHint = R.layout.billing_in_progress_hint;
    }

    /** Billing: named as the billing screens read them. */
    public static final class Strings {
        /**
         * DOWNLOAD_FAILED and downloadError read separate entries, billing_download_failed and
         * billing_download_error, so they can hold different text.
         */
        public static final int DOWNLOAD_FAILED = R.string.billing_download_failed;
        public static final int DOWNLOAD_INVOICE_INFO = R.string.billing_download_invoice_info;
        public static final int downloadError = R.string.billing_download_error;
        public static final int ebillSuccessDescription = R.string.billing_ebill_success_description;
        public static final int paymentMethod = R.string.billing_payment_method;
    }

    /** The privacy consent rows' views; the row's checkbox is the one that the consent fragments read as checkbox. */
    public static final class id {
        /**
         * consent_checkbox is the only field here whose own name has the consent_ prefix while the
         * R name it reads does not, which is why it equals IdIds.checkbox and ViewId.checkbox
         * instead of having an id of its own.
         */
        public static final int consent_checkbox = R.id.checkbox;
        public static final int consent_description = R.id.consent_description;
        public static final int consent_name = R.id.consent_name;
        public static final int consent_row = R.id.consent_row;
        public static final int consent_more_button = R.id.consent_more_button;
        public static final int consent_document_button = R.id.consent_document_button;
        public static final int consent_divider = R.id.consent_divider;
        public static final int consent_spacer = R.id.consent_spacer;
        public static final int hgw_item_container = R.id.hgw_item_container;
        public static final int bottom_description = R.id.bottom_description;
        public static final int accept_selected_button = R.id.accept_selected_button;
        public static final int consent_bottom_sheet_title = R.id.consent_bottom_sheet_title;
        public static final int consent_bottom_sheet_text = R.id.consent_bottom_sheet_text;
        public static final int consent_bottom_sheet_row = R.id.consent_bottom_sheet_row;
        public static final int consent_bottom_sheet_more_button = R.id.consent_bottom_sheet_more_button;
    }

    /**
     * Three consent layouts, one row layout and one bottom sheet with its own row layout, all read
     * from R.layout.
     */
    public static final class layout {
        public static final int item_privacy_consent = R.layout.item_privacy_consent;
        public static final int fragment_privacy_consent_bottom_sheet = R.layout.fragment_privacy_consent_bottom_sheet;
        public static final int item_privacy_consent_bottom_sheet = R.layout.item_privacy_consent_bottom_sheet;
    }

    /**
     * Eleven R.string entries, all with the privacy_consent_ prefix. privacy_consent_mandatory and
     * the two longer mandatory_ fields are three separate strings.
     */
    public static final class string {
        public static final int privacy_consent_title = R.string.privacy_consent_title;
        public static final int privacy_consent_error = R.string.privacy_consent_error;
        public static final int privacy_consent_mandatory_description = R.string.privacy_consent_mandatory_description;
        public static final int privacy_consent_mandatory_notice = R.string.privacy_consent_mandatory_notice;
        public static final int privacy_consent_read_document = R.string.privacy_consent_read_document;
        public static final int privacy_consent_bottom_sheet_title = R.string.privacy_consent_bottom_sheet_title;
        public static final int privacy_consent_bottom_sheet_description = R.string.privacy_consent_bottom_sheet_description;
        public static final int privacy_consent_accept_all = R.string.privacy_consent_accept_all;
        public static final int privacy_consent_continue = R.string.privacy_consent_continue;
        public static final int privacy_consent_mandatory = R.string.privacy_consent_mandatory;
        public static final int privacy_consent_optional = R.string.privacy_consent_optional;
    }

    /** The service detail hub's AnalyticsScreen. */
    public static final class AnalyticsScreen {
        // vas: the shared data screen and its rows
        public static final int layout = R.layout.activity_manage_shared_data;
        public static final int view_shared_with_service_item = R.layout.view_shared_with_service_item;
        public static final int activity_manage_service = R.layout.activity_manage_service;
        // smaller: the Juvo status and history screen and its rows.
        public static final int JUVO_STATUS_AND_HISTORY = R.layout.juvo_status_and_history;
        /**
         * Takes its value from ServiceScreenResourceIds.AnalyticsScreen, which has the same simple
         * name as this class. Without the qualifier, AnalyticsScreen would mean this class.
         */
        public static final int HISTORY_CARD_ITEM = ServiceScreenResourceIds.AnalyticsScreen.juvoHistoryItem;
        public static final int PROGRESS_BAR_ITEM = ServiceScreenResourceIds.AnalyticsScreen.progressItem;
        /**
         * The same R entry as LayoutIds.INFO_ROW.
         */
        public static final int INFO_ROW_ITEM = R.layout.view_info_row;
        public static final int SPACER = R.layout.juvo_spacer;
    }

    /** The service detail hub's ButtonId. */
    public static final class ButtonId {
        // vas: the shared data screen's toolbar
        public static final int toolbarIcon = R.drawable.ic_default;
        // service: the add-on offer row (OfferBriefDetailListItemView)
        public static final int STATUS_BACKGROUND = R.drawable.service_addon_status_background;
        public static final int action_icon = R.drawable.manage_service__action_icon;
        public static final int card_button_background = R.drawable.manage_service__card_button_background;
        /**
         * card_button_bottom_left, card_button_bottom_right, card_button_top_left and
         * card_button_top_right are four separate R.drawable entries, apart from
         * card_button_background.
         */
        public static final int card_button_bottom_left = R.drawable.manage_service__card_button_bottom_left;
        public static final int card_button_bottom_right = R.drawable.manage_service__card_button_bottom_right;
        public static final int card_button_top_left = R.drawable.manage_service__card_button_top_left;
        public static final int card_button_top_right = R.drawable.manage_service__card_button_top_right;
        public static final int hgw_icon_placeholder = R.drawable.manage_service__hgw_icon_placeholder;
    }

    /** The service detail hub's Colors. */
    public static final class Colors {
        // service: the add-on offer row (OfferBriefDetailListItemView)
        public static final int STATUS_TINT = R.color.service_addon_status_tint;
        public static final int ACCENT = R.color.service_addon_accent;
        public static final int category_icon = R.color.manage_service__category_icon;
        public static final int chip_background_primary = R.color.manage_service__chip_background_primary;
        public static final int chip_background_secondary = R.color.manage_service__chip_background_secondary;
        public static final int chip_background_suspended = R.color.manage_service__chip_background_suspended;
        public static final int chip_text_default = R.color.manage_service__chip_text_default;
        public static final int chip_text_primary = R.color.manage_service__chip_text_primary;
        public static final int chip_text_secondary = R.color.manage_service__chip_text_secondary;
        public static final int chip_text_suspended = R.color.manage_service__chip_text_suspended;
        public static final int seek_bar_background = R.color.manage_service__seek_bar_background;
        public static final int seek_bar_progress = R.color.manage_service__seek_bar_progress;
        public static final int window_background = R.color.manage_service__window_background;
    }

    /** The service detail hub's ViewId. */
    /** service: the views of the bottom-sheet versions of the service screens. */
    public static final class ViewIds {
        /**
         * mToolbar reads R.id.profile_validate_toolbar, toolbar reads R.id.marketing_toolbar, and
         * puk_code_toolbar a third entry, so the three toolbar fields in ViewIds are different
         * ids.
         */
        public static final int mToolbar = R.id.profile_validate_toolbar;
        public static final int profile_validate_submit = R.id.profile_validate_submit;
        public static final int profile_validate_email_input = R.id.profile_validate_email_input;
        public static final int text = R.id.text;
        public static final int featuresContainer = R.id.features_container;
        public static final int webview = R.id.webview;
        public static final int toolbar = R.id.marketing_toolbar;
        public static final int puk_code_toolbar = R.id.puk_code_toolbar;
        public static final int puk_code_title = R.id.puk_code_title;
        public static final int puk_code_phone_number = R.id.puk_code_phone_number;
        public static final int puk_code_label = R.id.puk_code_label;
        public static final int puk_code_sim_label = R.id.puk_code_sim_label;
        public static final int puk_code_sim_id = R.id.puk_code_sim_id;
        public static final int puk_code_value = R.id.puk_code_value;
        public static final int puk_code_service_icon = R.id.puk_code_service_icon;
        public static final int puk_code_contact_display = R.id.puk_code_contact_display;
        public static final int puk_code_container = R.id.puk_code_container;
        public static final int puk_code_progress_bar = R.id.puk_code_progress_bar;
    }

    /**
     * Ids for several screens share this one class, so names that differ only in case can hold
     * different values: progressBar and PROGRESS_BAR, and icon and ICON, read different R.id
     * entries.
     */
    public static final class ViewId {
        // vas: the shared data screen and its rows
        public static final int alertContainerView = R.id.shared_data_alert_container;
        public static final int submitBtn = R.id.submit_btn;
        public static final int containerConfigOptions = R.id.container_config_options;
        /**
         * Reads R.id.shared_data_content, not the entry Ids.contentContainer reads, even though
         * the names match.
         */
        public static final int contentContainer = R.id.shared_data_content;
        /**
         * Equal to Ids.progressBar, since both read R.id.progress_bar; PROGRESS_BAR further down
         * reads R.id.services__progress_bar.
         */
        public static final int progressBar = R.id.progress_bar;
        public static final int content_container = R.id.shared_with_content;
        public static final int divider = R.id.shared_with_divider;
        /**
         * Reads R.id.shared_with_icon, while ICON near the end reads R.id.juvo__icon and Ids.icon
         * reads R.id.icon, so three icon fields give three values.
         */
        public static final int icon = R.id.shared_with_icon;
        /**
         * Equal to Ids.title; subtitle below has no counterpart in Ids.
         */
        public static final int title = R.id.title;
        public static final int subtitle = R.id.subtitle;
        public static final int contact_display = R.id.shared_with_contact;
        public static final int contact_display_header = R.id.shared_with_contact_header;
        /**
         * Same R.id.checkbox as IdIds.checkbox and id.consent_checkbox.
         */
        public static final int checkbox = R.id.checkbox;
        public static final int range = R.id.range;
        public static final int range_container = R.id.range_container;
        public static final int range_value = R.id.range_value;
        public static final int txt_start_slider = R.id.txt_start_slider;
        public static final int txt_end_slider = R.id.txt_end_slider;
        // service: the add-on offer row (OfferBriefDetailListItemView)
        public static final int NAME = R.id.offer_brief_name;
        public static final int VALID_UNTIL = R.id.offer_brief_valid_until;
        public static final int PRICE = R.id.offer_brief_price;
        public static final int TERMS_CONTAINER = R.id.offer_brief_terms;
        public static final int ADDON_STATUS = R.id.offer_brief_status;
        public static final int STATUS_ICON = R.id.offer_brief_status_icon;
        public static final int DETAILS_TOP = R.id.offer_brief_details_top;
        public static final int DETAILS_BOTTOM = R.id.offer_brief_details_bottom;
        public static final int TAGS = R.id.offer_brief_tags;
        public static final int VISUALIZATION = R.id.offer_brief_visualization;
        public static final int CHARGE_PERIOD = R.id.offer_brief_charge_period;
        public static final int consumption_container = R.id.manage_service__consumption_container;
        public static final int img_action = R.id.manage_service__img_action;
        public static final int img_header_action = R.id.manage_service__img_header_action;
        public static final int img_service_category = R.id.manage_service__img_service_category;
        public static final int txt_service_label = R.id.manage_service__txt_service_label;
        // The services list page.
        public static final int LIST_EMPTY_MESSAGE_CONTAINER = R.id.services__list_empty_message_container;
        public static final int CONNECT_SERVICE_BUTTON = R.id.services__connect_service_button;
        public static final int LIST = R.id.services__list;
        /**
         * Not the same as progressBar above, which reads R.id.progress_bar.
         */
        public static final int PROGRESS_BAR = R.id.services__progress_bar;
        public static final int ERROR_VIEW = R.id.services__error_view;
        public static final int ERROR_VIEW_CONTAINER = R.id.services__error_view_container;
        public static final int EMPTY_TITLE = R.id.services__empty_title;
        public static final int EMPTY_DESCRIPTION = R.id.services__empty_description;
        // smaller: the Juvo status and history rows.
        public static final int CONTAINER = R.id.juvo__container;
        public static final int LEVEL_NAME = R.id.juvo__level_name;
        public static final int POINT_TO_NEXT_LEVEL_INFO = R.id.juvo__point_to_next_level_info;
        public static final int NEXT_LEVEL_REACHED_INFO = R.id.juvo__next_level_reached_info;
        public static final int PROGRESS_LINE_CONTAINER = R.id.juvo__progress_line_container;
        public static final int PROGRESS_LINE_INNER_CONTAINER = R.id.juvo__progress_line_inner_container;
        public static final int PROGRESS_LINE = R.id.juvo__progress_line;
        /**
         * A view id; StringIds.CREDIT_SCORE, with the same simple name, is a string.
         */
        public static final int CREDIT_SCORE = R.id.juvo__credit_score;
        /**
         * LEVEL_ALIGNED_ICON and LEVEL_ICON read separate R.id entries, so they are two different
         * views.
         */
        public static final int LEVEL_ALIGNED_ICON = R.id.juvo__level_aligned_icon;
        public static final int LEVEL_ICON = R.id.juvo__level_icon;
        public static final int DATE = R.id.juvo__date;
        public static final int DESCRIPTION = R.id.juvo__description;
        /**
         * Differs from icon above in case and in value.
         */
        public static final int ICON = R.id.juvo__icon;
        public static final int SUBJECT = R.id.juvo__subject;
    }
}
