/*
 * Holds resource ids as int constants, one nested class per group, plus one dimen id at the top
 * level, and every field except pendingTariff is a literal. Within each run of values the ids rise
 * by one per field in declaration order. That order is also the character order of the names, with
 * upper-case names before lower-case ones. Some groups continue one another's runs: StringId ends
 * just below StringIds, DIVIDER_LABEL sits just below DimenIds, and TextStyles picks up after the
 * styles in AnalyticsScreen.
 */
package app.core;

/**
 * Resource ids of the service screens and of the smaller service screens, grouped by nested class.
 * The nested class name does not always tell the type: AnalyticsScreen holds layouts and text
 * styles, ButtonId holds drawables. Every field is a compile-time constant (the bindings use them in
 * annotations and switches), so a changed value only reaches callers once they are compiled again.
 * Each value is pinned to its resource in res/values/rid8_public_service.xml.
 */
public final class ServiceScreenResourceIds {

    /** A dimen (the divider space between bundle groups). */
    public static final int DIVIDER_LABEL = 2131165952;

    /** Texts of the service screens (plan information, tariff change, add-ons, purchase summaries). */
    public static final class StringIds {
        /**
         * The first value, 2131892505, is one above StringId.USERNAME_LABEL, so the two text
         * groups form one unbroken run. Their class names differ by one letter and their ranges do
         * not overlap, so a text taken from the wrong class is another resource altogether.
         */
        public static final int ACTUAL_SPENDING_DESCRIPTION = 2131892505;
        public static final int ACTUAL_SPENDING_LABEL = 2131892506;
        public static final int ALERT_ACTION = 2131892507;
        public static final int ALERT_MESSAGE = 2131892508;
        public static final int COLLAPSE_LABEL = 2131892509;
        public static final int CONTACT = 2131892510;
        /**
         * From here several texts come as a base id with POSTPAID and PREPAID forms placed after
         * it by name order: CONTACT_FORMATTED is 2131892511, its POSTPAID form 2131892512 and its
         * PREPAID form 2131892513. CONTACT's own forms are not next to it, because the three
         * FORMATTED ids come in between, so CONTACT_POSTPAID is 2131892514, four above CONTACT.
         */
        public static final int CONTACT_FORMATTED = 2131892511;
        public static final int CONTACT_FORMATTED_POSTPAID = 2131892512;
        public static final int CONTACT_FORMATTED_PREPAID = 2131892513;
        public static final int CONTACT_POSTPAID = 2131892514;
        public static final int CONTACT_PREPAID = 2131892515;
        public static final int CONTRACT_DATE_PATTERN = 2131892516;
        public static final int CONTRACT_EXPIRES_ON = 2131892517;
        /**
         * CURRENT_PLAN, NEW_PLAN, PROCESS_TEXT, PROCESS_TITLE, SUMMARY_PLAN and SUMMARY_TITLE
         * follow the same base, POSTPAID, PREPAID pattern, each trio consecutive. PRICE is the
         * exception: PRICE_FREE (2131892562) sits between the base and its two forms.
         */
        public static final int CURRENT_PLAN = 2131892518;
        public static final int CURRENT_PLAN_POSTPAID = 2131892519;
        public static final int CURRENT_PLAN_PREPAID = 2131892520;
        public static final int DEFAULT_TITLE = 2131892521;
        public static final int DOCUMENTS_LABEL = 2131892522;
        /**
         * ERROR_EMAIL_INVALID and ERROR_REQUIRED are different resources from the profile form's
         * StringId.EMAIL_INVALID and StringId.FIELD_REQUIRED. ERROR_MESSAGE is a text id, unlike
         * ViewId.ERROR_MESSAGE_VIEW. Editing the text behind one of these ids leaves the others
         * unchanged.
         */
        public static final int ERROR_EMAIL_INVALID = 2131892523;
        public static final int ERROR_MESSAGE = 2131892524;
        public static final int ERROR_MSISDN_INVALID = 2131892525;
        public static final int ERROR_REQUIRED = 2131892526;
        public static final int EXPAND_LABEL = 2131892527;
        public static final int EXPIRATION_DATE_PATTERN = 2131892528;
        public static final int FIXED_INTERNET = 2131892529;
        public static final int FIXED_VOICE = 2131892530;
        public static final int ICT_CLOUD = 2131892531;
        public static final int MOBILE_INTERNET = 2131892532;
        public static final int MOBILE_POSTPAID = 2131892533;
        /**
         * MOBILE_POSTPAID and MOBILE_PREPAID each have a TITLE form one above them (2131892533 and
         * 2131892534, 2131892535 and 2131892536). SUMMARY_MOBILE_POSTPAID_TITLE and
         * SUMMARY_MOBILE_PREPAID_TITLE further down are separate resources again.
         */
        public static final int MOBILE_POSTPAID_TITLE = 2131892534;
        public static final int MOBILE_PREPAID = 2131892535;
        public static final int MOBILE_PREPAID_TITLE = 2131892536;
        public static final int MONTHLY_FEE_DESCRIPTION = 2131892537;
        public static final int MONTHLY_FEE_LABEL = 2131892538;
        public static final int NEW_PLAN = 2131892539;
        public static final int NEW_PLAN_POSTPAID = 2131892540;
        public static final int NEW_PLAN_PREPAID = 2131892541;
        public static final int NO_CONTRACT_PRESENT = 2131892542;
        /**
         * Each OFFER_ text here has a TV_OFFER_ counterpart at the end of the upper-case run;
         * TV_OFFER_FREE is 2131892611, 68 above OFFER_FREE. Each PRODUCT_ text likewise has a
         * TV_PRODUCT_ one. Name order puts the TV forms together rather than beside their plain
         * forms.
         */
        public static final int OFFER_FREE = 2131892543;
        public static final int OFFER_PRICE = 2131892544;
        public static final int OFFER_RECURRING_PRICE = 2131892545;
        public static final int PENDING_ACTIVATE_MESSAGE = 2131892546;
        public static final int PENDING_CHANGE_MESSAGE = 2131892547;
        public static final int PENDING_DEACTIVATE_MESSAGE = 2131892548;
        public static final int PLANS_AVAILABLE = 2131892549;
        public static final int PLANS_INTRO = 2131892550;
        public static final int PLANS_SUBTITLE = 2131892551;
        public static final int PLAN_NAME_HEADING = 2131892552;
        public static final int PLAN_SECTION_TITLE = 2131892553;
        public static final int PLAN_TYPE_LABEL = 2131892554;
        public static final int POINTS_LABEL = 2131892555;
        public static final int POINTS_UNIT = 2131892556;
        public static final int POSTPAID_PLAN_NAME_LABEL = 2131892557;
        public static final int POSTPAID_SEE_ALL_OFFERS = 2131892558;
        public static final int PREPAID_PLAN_NAME_LABEL = 2131892559;
        public static final int PREPAID_SEE_ALL_OFFERS = 2131892560;
        public static final int PRICE = 2131892561;
        public static final int PRICE_FREE = 2131892562;
        public static final int PRICE_POSTPAID = 2131892563;
        public static final int PRICE_PREPAID = 2131892564;
        public static final int PROCESS_TEXT = 2131892565;
        public static final int PROCESS_TEXT_POSTPAID = 2131892566;
        public static final int PROCESS_TEXT_PREPAID = 2131892567;
        public static final int PROCESS_TITLE = 2131892568;
        public static final int PROCESS_TITLE_POSTPAID = 2131892569;
        public static final int PROCESS_TITLE_PREPAID = 2131892570;
        public static final int PRODUCT_FREE = 2131892571;
        public static final int PRODUCT_FREE_RECURRING = 2131892572;
        public static final int PRODUCT_PRICE = 2131892573;
        public static final int PRODUCT_RECURRING = 2131892574;
        /**
         * The purchase summary keeps its TV forms under its own prefix (PURCHASE_SUMMARY_TV_FREE,
         * PURCHASE_SUMMARY_TV_PRICE, PURCHASE_SUMMARY_PERIOD_PRICE_TV) instead of a leading TV_,
         * so they stay inside this run, 2131892575 to 2131892583.
         */
        public static final int PURCHASE_SUMMARY_FREE = 2131892575;
        public static final int PURCHASE_SUMMARY_HINT = 2131892576;
        public static final int PURCHASE_SUMMARY_PERIOD_PRICE = 2131892577;
        public static final int PURCHASE_SUMMARY_PERIOD_PRICE_TV = 2131892578;
        public static final int PURCHASE_SUMMARY_PLACEHOLDER = 2131892579;
        public static final int PURCHASE_SUMMARY_PRICE = 2131892580;
        public static final int PURCHASE_SUMMARY_SUBTITLE = 2131892581;
        public static final int PURCHASE_SUMMARY_TV_FREE = 2131892582;
        public static final int PURCHASE_SUMMARY_TV_PRICE = 2131892583;
        public static final int SEE_OFFERS = 2131892584;
        public static final int SERVICE_OUTAGE_BUTTON = 2131892585;
        public static final int SERVICE_OUTAGE_MESSAGE = 2131892586;
        public static final int SIM_IDENTIFIER = 2131892587;
        public static final int SIM_NAME = 2131892588;
        public static final int SUBMIT_LABEL = 2131892589;
        public static final int SUBSCRIPTION_EXPIRES_ON = 2131892590;
        public static final int SUBSCRIPTION_SERVICE = 2131892591;
        /**
         * The SUMMARY_ texts are a different set from the PURCHASE_SUMMARY_ texts above. For
         * instance, SUMMARY_HINT is 2131892593 while PURCHASE_SUMMARY_HINT is 2131892576.
         */
        public static final int SUMMARY_DEFAULT_TITLE = 2131892592;
        public static final int SUMMARY_HINT = 2131892593;
        public static final int SUMMARY_MOBILE_POSTPAID_TITLE = 2131892594;
        public static final int SUMMARY_MOBILE_PREPAID_TITLE = 2131892595;
        public static final int SUMMARY_PLAN = 2131892596;
        public static final int SUMMARY_PLAN_POSTPAID = 2131892597;
        public static final int SUMMARY_PLAN_PREPAID = 2131892598;
        public static final int SUMMARY_SUBTITLE = 2131892599;
        public static final int SUMMARY_TITLE = 2131892600;
        public static final int SUMMARY_TITLE_POSTPAID = 2131892601;
        public static final int SUMMARY_TITLE_PREPAID = 2131892602;
        /**
         * The seven day names are in alphabetical order, not week order, with Friday first at
         * 2131892603 and Wednesday last at 2131892609. A day therefore cannot be reached by adding
         * its position in the week to one base id; each one has to be named.
         */
        public static final int TIME_RULES_DAY_FRIDAY = 2131892603;
        public static final int TIME_RULES_DAY_MONDAY = 2131892604;
        public static final int TIME_RULES_DAY_SATURDAY = 2131892605;
        public static final int TIME_RULES_DAY_SUNDAY = 2131892606;
        public static final int TIME_RULES_DAY_THURSDAY = 2131892607;
        public static final int TIME_RULES_DAY_TUESDAY = 2131892608;
        public static final int TIME_RULES_DAY_WEDNESDAY = 2131892609;
        public static final int TV = 2131892610;
        public static final int TV_OFFER_FREE = 2131892611;
        public static final int TV_OFFER_PRICE = 2131892612;
        public static final int TV_OFFER_RECURRING_PRICE = 2131892613;
        public static final int TV_PRODUCT_FREE = 2131892614;
        public static final int TV_PRODUCT_FREE_RECURRING = 2131892615;
        public static final int TV_PRODUCT_PRICE = 2131892616;
        public static final int TV_PRODUCT_RECURRING = 2131892617;
        public static final int UNIT_LABEL = 2131892618;
        public static final int UNLIMITED_CONSUMPTION_NAME = 2131892619;
        /**
         * The lower-case names follow all the upper-case ones because lower-case letters sort
         * after upper-case ones. description and heading here are text ids, while ViewId has
         * fields of the same names with other values (2131365675 and 2131365676).
         */
        public static final int alertNotifications = 2131892620;
        public static final int description = 2131892621;
        public static final int heading = 2131892622;
        public static final int noLimit = 2131892623;
    }

    /** Texts of the profile form. */
    public static final class StringId {
        /**
         * The lowest text ids in this class, 2131892480 to 2131892504, directly below StringIds.
         */
        public static final int BIRTH_DATE_LABEL = 2131892480;
        /**
         * ViewId.CHANGE_PASSWORD has the same name but the value 2131365640, so only the nested
         * class decides which resource is meant.
         */
        public static final int CHANGE_PASSWORD = 2131892481;
        public static final int EMAIL_CHANGE_LABEL = 2131892482;
        public static final int EMAIL_HINT = 2131892483;
        public static final int EMAIL_INVALID = 2131892484;
        public static final int EMAIL_LABEL = 2131892485;
        /**
         * Each hint and label pair here sits one apart, hint first, e.g. FAMILY_NAME_HINT
         * 2131892486 and FAMILY_NAME_LABEL 2131892487. For the e-mail, EMAIL_INVALID comes between
         * EMAIL_HINT and EMAIL_LABEL.
         */
        public static final int FAMILY_NAME_HINT = 2131892486;
        public static final int FAMILY_NAME_LABEL = 2131892487;
        public static final int FIELD_REQUIRED = 2131892488;
        public static final int FIRST_NAME_HINT = 2131892489;
        public static final int FIRST_NAME_LABEL = 2131892490;
        public static final int FIXED_PHONE_HINT = 2131892491;
        public static final int FIXED_PHONE_LABEL = 2131892492;
        /**
         * GENDER_LABEL sorts between GENDER_FEMALE and GENDER_MALE, so the three choice texts are
         * not consecutive: 2131892493, 2131892495 and 2131892496.
         */
        public static final int GENDER_FEMALE = 2131892493;
        public static final int GENDER_LABEL = 2131892494;
        public static final int GENDER_MALE = 2131892495;
        public static final int GENDER_WONT_TELL = 2131892496;
        public static final int MOBILE_PHONE_HINT = 2131892497;
        public static final int MOBILE_PHONE_LABEL = 2131892498;
        public static final int PHONE_INVALID = 2131892499;
        public static final int SAVE_FAILED = 2131892500;
        public static final int STATUS_PENDING_MESSAGE = 2131892501;
        public static final int STATUS_VERIFIED_MESSAGE = 2131892502;
        public static final int USERNAME_HINT = 2131892503;
        public static final int USERNAME_LABEL = 2131892504;
    }

    /** View ids, of the second id scheme (type id2). */
    public static final class ViewId {
        /**
         * Upper-case and lower-case forms of one word are separate ids here: CONTAINER is
         * 2131365641 but container is 2131365673. The same holds for DESCRIPTION and description,
         * TITLE and title, TOOLBAR and toolbar, and SUBMIT_BUTTON and submitButton, so a lookup
         * made with the other spelling reaches a different view id.
         */
        public static final int ACTIVE_SWITCH = 2131365632;
        public static final int ACTUAL_SPENDING = 2131365633;
        public static final int ARROW = 2131365634;
        public static final int BIRTH_DATE = 2131365635;
        public static final int BODY = 2131365636;
        public static final int BOTTOM_LINE = 2131365637;
        public static final int BTN_EXTEND_CONTRACT = 2131365638;
        public static final int BTN_SEE_OFFERS = 2131365639;
        public static final int CHANGE_PASSWORD = 2131365640;
        public static final int CONTAINER = 2131365641;
        public static final int CONTENT = 2131365642;
        public static final int CONTRACT_DETAILS = 2131365643;
        public static final int DELETE_BUTTON = 2131365644;
        public static final int DESCRIPTION = 2131365645;
        public static final int DOCUMENTS = 2131365646;
        public static final int EMAIL = 2131365647;
        public static final int ERROR_MESSAGE_VIEW = 2131365648;
        public static final int FAMILY_NAME = 2131365649;
        public static final int FIRST_NAME = 2131365650;
        public static final int FIXED_PHONE = 2131365651;
        public static final int GENDER = 2131365652;
        public static final int HEADING_PLAN_NAME = 2131365653;
        public static final int INFO_BUTTON = 2131365654;
        public static final int LIST = 2131365655;
        public static final int MOBILE_PHONE = 2131365656;
        public static final int MONTHLY_FEE = 2131365657;
        public static final int NAME_TEXT = 2131365658;
        public static final int PENDING_CHANGE_CONTAINER = 2131365659;
        public static final int PENDING_MESSAGE = 2131365660;
        public static final int PLAN_TYPE = 2131365661;
        public static final int SHIMMER = 2131365662;
        public static final int SHIMMER_CONTENT = 2131365663;
        public static final int SUBMIT_BUTTON = 2131365664;
        public static final int TEXT_INFO = 2131365665;
        public static final int TITLE = 2131365666;
        public static final int TOOLBAR = 2131365667;
        public static final int UNREAD_BADGE = 2131365668;
        public static final int USERNAME = 2131365669;
        public static final int alertContainerView = 2131365670;
        public static final int amountContainer = 2131365671;
        public static final int checkbox = 2131365672;
        public static final int container = 2131365673;
        public static final int containerView = 2131365674;
        public static final int description = 2131365675;
        public static final int heading = 2131365676;
        public static final int infoIcon = 2131365677;
        public static final int phoneNumber = 2131365678;
        public static final int progressBar = 2131365679;
        public static final int radioButton = 2131365680;
        public static final int submitButton = 2131365681;
        public static final int title = 2131365682;
        public static final int toolbar = 2131365683;
        public static final int value = 2131365684;
    }

    /** Layouts (screens, rows and list view types) and the text styles of list text rows. */
    public static final class AnalyticsScreen {
        /**
         * Two runs share this class: the layouts go from 2131559680 to 2131559702, then the styles
         * start afresh at 2132148736.
         */
        public static final int CHECKBOX_ROW = 2131559680;
        public static final int CONTENT_CARD_LAYOUT = 2131559681;
        public static final int INFO_VALUE = 2131559682;
        public static final int ITEM_LAYOUT = 2131559683;
        public static final int OFFERING_ACTION = 2131559684;
        public static final int OFFER_PLAN = 2131559685;
        public static final int OPTIONS_VIEW = 2131559686;
        public static final int PLAN_INFO = 2131559687;
        /**
         * The three VIEW_TYPE fields belong to the same layout run as the others, so each differs
         * from the others and from every other layout id here.
         */
        public static final int PLAN_ITEM_VIEW_TYPE = 2131559688;
        public static final int RELATED_PARTY_ITEM_LAYOUT = 2131559689;
        public static final int SERVICE_LIST = 2131559690;
        public static final int STATIC_CONTENT_VIEW_TYPE = 2131559691;
        public static final int TARIFF_CHANGE_DETAIL = 2131559692;
        public static final int TARIFF_CHANGE_SUMMARY = 2131559693;
        public static final int TARIFF_PLAN_CONFIG = 2131559694;
        public static final int TARIFF_SUCCESS = 2131559695;
        public static final int TERMS_VIEW_TYPE = 2131559696;
        public static final int WEIGHTED_LAYOUT = 2131559697;
        public static final int addonStatusView = 2131559698;
        public static final int juvoHistoryItem = 2131559699;
        public static final int juvoStatusItem = 2131559700;
        public static final int progressItem = 2131559701;
        public static final int roamingLimit = 2131559702;
        /**
         * The five style ids continue in TextStyles.REGULAR at 2132148741, one above
         * SUMMARY_ITEM_STYLE.
         */
        public static final int CURRENT_PLAN_ITEM_STYLE = 2132148736;
        public static final int DESCRIPTION_ITEM_STYLE = 2132148737;
        public static final int SCREEN_HEADER = 2132148738;
        public static final int SCREEN_ITEM = 2132148739;
        public static final int SUMMARY_ITEM_STYLE = 2132148740;
        /** The pending tariff confirmation's text row. */
        public static final int pendingTariff = R.layout.view_pending_tariff_text;
    }

    /** Spacings of list headers and dividers. */
    public static final class DimenIds {
        /**
         * Continues from the top-level DIVIDER_LABEL (2131165952), the only id kept outside a
         * nested class. dividerHeight, dividerInsetEnd and dividerInsetStart here are separate
         * dimens from it.
         */
        public static final int CURRENT_PLAN_HEADER = 2131165953;
        public static final int DIMEN_ITEM_SPACING = 2131165954;
        public static final int DIMEN_TOP = 2131165955;
        public static final int HEADER_PADDING = 2131165956;
        public static final int NEW_PLAN_HEADER = 2131165957;
        public static final int PLAN_SUMMARY_HEADER = 2131165958;
        public static final int TOOLBAR_CONTENT_HEIGHT = 2131165959;
        public static final int addonHeaderSpacing = 2131165960;
        public static final int addonItemSpacing = 2131165961;
        public static final int dividerHeight = 2131165962;
        public static final int dividerInsetEnd = 2131165963;
        public static final int dividerInsetStart = 2131165964;
        public static final int radiusSec = 2131165965;
    }

    /** Text and status colours. */
    public static final class Colors {
        /**
         * activeStatus and inactiveStatus each have a Text partner one above them (2131100419 and
         * 2131100420, 2131100421 and 2131100422).
         */
        public static final int DEFAULT_TEXT = 2131100416;
        public static final int HIGHLIGHTED_TEXT = 2131100417;
        public static final int LINK_COLOR = 2131100418;
        public static final int activeStatus = 2131100419;
        public static final int activeStatusText = 2131100420;
        public static final int inactiveStatus = 2131100421;
        public static final int inactiveStatusText = 2131100422;
    }

    /** Icons and backgrounds (drawables). */
    public static final class ButtonId {
        /**
         * Seven drawables in one run, 2131232000 to 2131232006, with the lower-case done last by
         * name order.
         */
        public static final int INFO_ICON = 2131232000;
        public static final int OPTIONS = 2131232001;
        public static final int PENDING_BACKGROUND = 2131232002;
        public static final int RIGHT_ARROW = 2131232003;
        public static final int VERIFICATION_PENDING = 2131232004;
        public static final int VERIFIED = 2131232005;
        public static final int done = 2131232006;
    }

    /** Text appearances. */
    public static final class TextStyles {
        /**
         * Shares the sequence of AnalyticsScreen's styles, one above SUMMARY_ITEM_STYLE.
         */
        public static final int REGULAR = 2132148741;
    }
}
