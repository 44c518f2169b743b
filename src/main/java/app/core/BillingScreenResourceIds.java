/*
 * Gathers int ids for the billing screens into seven nested classes, one per kind of resource.
 * Each class lists named fields taken from the R class first, then numbered fields given as bare
 * int literals whose names carry only a running index. No logic runs here and nothing holds state;
 * callers compare the values or pass them on. BillingDeviceListItem, for one, uses
 * Layouts.billingDeviceListItem as its row's view type. Several named fields share one R entry, so
 * two names can stand for the same value.
 */
package app.core;

/** @noinspection ALL*/
public final class BillingScreenResourceIds
{
    /**
     * Every field in this file is a static final int set from a literal, so each is a compile-time
     * constant. The compiler copies the value into every class that reads it, rather than reading
     * this field at run time. If a value here changes, every class that uses it must be recompiled
     * too, or that class keeps the old number. Because these are constants, they can also serve as
     * switch case labels. Reading one does not run this class's static initialisation. The seven
     * nested groups hold separate, non-overlapping ranges. From lowest to highest they are Colors,
     * Dimens, Drawables, Ids, Layouts, Strings and Styles. So a value from one group never equals
     * a value from another.
     */
    public final static class Layouts
    {
        // Named as the billing screens read them.
        public static final int BARCODE_BILL_SCANNER = R.layout.billing_barcode_bill_scanner;
        public static final int BILLING_ACCOUNT_LISTING_PAGE = R.layout.billing_billing_account_listing_page;
        public static final int BILLING_ACCOUNT_LIST_ITEM = R.layout.billing_billing_account_list_item;
        /**
         * EBILL_NOTIFICATION_OPTION takes R.layout.ebill_notification_option, which has no
         * billing_ prefix, while NOTIFICATION_OPTION_ITEM takes
         * R.layout.billing_notification_option_item; they are different layouts.
         */
        public static final int EBILL_NOTIFICATION_OPTION = R.layout.ebill_notification_option;
        public static final int NOTIFICATION_FORM_CARD = R.layout.billing_notification_form_card;
        public static final int NOTIFICATION_OPTION_ITEM = R.layout.billing_notification_option_item;
        /**
         * CHECKBOX_INPUT and RADIO_BUTTON_INPUT are separate layouts, and
         * BillingResources.Layouts.radioButtonRow is a third, different one, so choosing among
         * them picks a different inflated view.
         */
        public static final int CHECKBOX_INPUT = R.layout.billing_checkbox_input;
        public static final int RADIO_BUTTON_INPUT = R.layout.billing_radio_button_input;
        public static final int LIST_ITEM = R.layout.billing_list_item;
        /**
         * PAID_BILL_LIST_ITEM and paidBillListItem below take the same
         * R.layout.billing_paid_bill_list_item, so the two names are equal and either one inflates
         * the same row.
         */
        public static final int PAID_BILL_LIST_ITEM = R.layout.billing_paid_bill_list_item;
        public static final int SUBSCRIPTION_BILLS_LIST = R.layout.billing_subscription_bills_list;
        public static final int PROCESSING_BILLS_WIDGET = R.layout.billing_processing_bills_widget;
        public static final int RESIDENTIAL_BILLING_PAGE = R.layout.billing_residential_billing_page;
        public static final int billCard = R.layout.billing_bill_card;
        public static final int billingAccountDetailItemLayout = R.layout.billing_billing_account_detail_item_layout;
        /**
         * BillingDeviceListItem stores this value as its viewType, so this layout id also serves
         * as the device row's view type in the devices list.
         */
        public static final int billingDeviceListItem = R.layout.billing_billing_device_list_item;
        public static final int billingDevicesListActivity = R.layout.billing_billing_devices_list_activity;
        public static final int billingDevicesWidget = R.layout.billing_billing_devices_widget;
        public static final int billingItemLayout = R.layout.billing_billing_item_layout;
        public static final int billsHistoryLayout = R.layout.billing_bills_history_layout;
        public static final int businessBillingPage = R.layout.billing_business_billing_page;
        public static final int noClickViewType = R.layout.billing_no_click_view_type;
        /**
         * Equal to PAID_BILL_LIST_ITEM above; both read the same R entry.
         */
        public static final int paidBillListItem = R.layout.billing_paid_bill_list_item;
        public static final int presenterViewType = R.layout.billing_presenter_view_type;
        public static final int settledBillingItemLayout = R.layout.billing_settled_billing_item_layout;
        /**
         * The number at the end of each name has no link to the value. layoutId1 is higher than
         * layoutId2, and the list is in no numeric order. Nothing should assume that a higher
         * suffix means a higher value, and renumbering names must not change any value. All 60
         * values here lie between 2131558428 and 2131559518.
         */
        public final static int layoutId1 = 2131559492;
        /**
         * layoutId2 (2131558456) sits in a run of seven consecutive values, 2131558451 to
         * 2131558457. The run is held, in value order, by layoutId12, layoutId17, layoutId24,
         * layoutId4, layoutId45, layoutId2 and layoutId6.
         */
        public final static int layoutId2 = 2131558456;
        public final static int layoutId3 = 2131558842;
        public final static int layoutId4 = 2131558454;
        /**
         * layoutId5 and layoutId7 hold 2131558954 and 2131558955, and layoutId9 and layoutId11
         * hold 2131558972 and 2131558973, so each pair is adjacent.
         */
        public final static int layoutId5 = 2131558954;
        public final static int layoutId6 = 2131558457;
        public final static int layoutId7 = 2131558955;
        public final static int layoutId8 = 2131558958;
        public final static int layoutId9 = 2131558972;
        public final static int layoutId10 = 2131558914;
        public final static int layoutId11 = 2131558973;
        public final static int layoutId12 = 2131558451;
        public final static int layoutId13 = 2131558990;
        public final static int layoutId14 = 2131558977;
        public final static int layoutId15 = 2131558500;
        /**
         * layoutId16, layoutId18 and layoutId14 hold 2131558975, 2131558976 and 2131558977, a run
         * of three whose name order runs 16, 18, 14.
         */
        public final static int layoutId16 = 2131558975;
        public final static int layoutId17 = 2131558452;
        public final static int layoutId18 = 2131558976;
        public final static int layoutId19 = 2131559059;
        public final static int layoutId20 = 2131558585;
        public final static int layoutId21 = 2131559000;
        public final static int layoutId22 = 2131559024;
        public final static int layoutId23 = 2131559041;
        public final static int layoutId24 = 2131558453;
        public final static int layoutId25 = 2131559025;
        /**
         * layoutId29, layoutId26 and layoutId33 hold 2131559231, 2131559232 and 2131559233 in that
         * value order.
         */
        public final static int layoutId26 = 2131559232;
        public final static int layoutId27 = 2131558439;
        public final static int layoutId28 = 2131559304;
        /**
         * layoutId38, layoutId37 and layoutId34 hold 2131559354, 2131559355 and 2131559356, so in
         * this run the lower name number has the higher value.
         */
        public final static int layoutId29 = 2131559231;
        /**
         * layoutId30 and layoutId32 hold 2131558505 and 2131558506, adjacent values with a name
         * between them.
         */
        public final static int layoutId30 = 2131558505;
        public final static int layoutId31 = 2131559308;
        public final static int layoutId32 = 2131558506;
        public final static int layoutId33 = 2131559233;
        public final static int layoutId34 = 2131559356;
        /**
         * layoutId35 holds 2131558428, the smallest value here. The next value above it is
         * layoutId27 at 2131558439, 11 higher.
         */
        public final static int layoutId35 = 2131558428;
        public final static int layoutId36 = 2131559383;
        public final static int layoutId37 = 2131559355;
        public final static int layoutId38 = 2131559354;
        public final static int layoutId39 = 2131558570;
        public final static int layoutId40 = 2131558879;
        public final static int layoutId41 = 2131558698;
        public final static int layoutId42 = 2131559310;
        public final static int layoutId43 = 2131558497;
        public final static int layoutId44 = 2131558613;
        public final static int layoutId45 = 2131558455;
        /**
         * layoutId49, layoutId46, layoutId50 and layoutId51 hold the four consecutive values
         * 2131559425 to 2131559428.
         */
        public final static int layoutId46 = 2131559426;
        public final static int layoutId47 = 2131559386;
        public final static int layoutId48 = 2131558835;
        public final static int layoutId49 = 2131559425;
        public final static int layoutId50 = 2131559427;
        public final static int layoutId51 = 2131559428;
        /**
         * This value differs from layoutId1 by exactly 1. Neighbouring values elsewhere in this
         * group are far apart, so no step size can be inferred from pairs like this.
         */
        public final static int layoutId52 = 2131559438;
        public final static int layoutId53 = 2131559451;
        /**
         * layoutId54 and layoutId53 hold 2131559450 and 2131559451, adjacent in the reverse of
         * their name order.
         */
        public final static int layoutId54 = 2131559450;
        public final static int layoutId55 = 2131559467;
        public final static int layoutId56 = 2131559436;
        public final static int layoutId57 = 2131559516;
        /**
         * layoutId58 holds 2131559518, the largest value here, and layoutId57 at 2131559516 is the
         * next below it, two lower.
         */
        public final static int layoutId58 = 2131559518;
        public final static int layoutId59 = 2131559509;
        /**
         * layoutId60 holds 2131559493, one above layoutId1 at 2131559492. It is the only value
         * here within 1 of layoutId1.
         */
        public final static int layoutId60 = 2131559493;
    }

    /**
     * This is the largest group, with 219 constants. They fall into two clusters: one starts at
     * 2131361867 and the other reaches up to 2131365342. The values leave gaps, so adding or
     * subtracting 1 from one value does not give another value in the group.
     */
    public final static class Ids
    {
        // Named as the billing screens read them.
        public static final int BOTTOM_FLOATING_CONTAINER = R.id.bottom_floating_container;
        /**
         * CARD_CONTAINER and cardContainer both take R.id.card_container. The same holds for
         * CONTAINER and container, EMPTY_VIEW and emptyView, ERROR_VIEW and errorView,
         * PAID_BILLS_CONTAINER and paidBillsContainer, PROGRESS_BAR and progressBar, TITLE_TEXT
         * and titleText, and UNPAID_BILLS_CONTAINER and unpaidBillsContainer. Because each pair
         * holds one value, a switch over view ids cannot list both names of a pair as case labels.
         */
        public static final int CARD_CONTAINER = R.id.card_container;
        public static final int CNT_INNER_STATISTICS = R.id.cnt_inner_statistics;
        public static final int CONTAINER = R.id.container;
        /**
         * CONTENT_CONTAINER takes R.id.scanner_content_container, while contentContainer below
         * takes R.id.content_container, so these two names find different views.
         */
        public static final int CONTENT_CONTAINER = R.id.scanner_content_container;
        public static final int CONTINUE_BUTTON = R.id.continue_button;
        public static final int DEVICES_CONTAINER = R.id.devices_container;
        public static final int DIVIDER = R.id.divider;
        public static final int EBILL_CARD_CONTAINER = R.id.ebill_card_container;
        public static final int EMPTY_VIEW = R.id.empty_view;
        public static final int ERROR_VIEW = R.id.error_view;
        public static final int FILLED_LIST_CONTAINER = R.id.filled_list_container;
        public static final int ID_TEXT = R.id.id_text;
        public static final int IMAGE_ICON = R.id.image_icon;
        public static final int ITEM_CONTAINER = R.id.item_container;
        public static final int INPUT_CONTAINER = R.id.input_container;
        public static final int INPUT_LABEL = R.id.input_label;
        public static final int ADDITIONAL_INPUT = R.id.additional_input;
        public static final int ADDITIONAL_LABEL_CONTAINER = R.id.additional_label_container;
        public static final int ADDITIONAL_LABEL_TEXT = R.id.additional_label_text;
        public static final int LIST = R.id.list;
        public static final int LOADING_PROGRESS = R.id.loading_progress;
        public static final int NAME_TEXT = R.id.name_text;
        public static final int PAID_BILLS_CONTAINER = R.id.paid_bills_container;
        public static final int PAY_OTHERS_BILL_CONTAINER = R.id.pay_others_bill_container;
        public static final int PROCESSING_BILLS_CONTAINER = R.id.processing_bills_container;
        /**
         * PROGRESS_BAR here is R.id.progress_bar, unlike BillingResources.Ids.PROGRESS_BAR, which
         * is R.id.billing_itemized_progress.
         */
        public static final int PROGRESS_BAR = R.id.progress_bar;
        public static final int SCANNING_VIEW = R.id.scanning_view;
        public static final int SCROLL_VIEW = R.id.scroll_view;
        public static final int SHIMMER_CONTENT = R.id.shimmer_content;
        public static final int SHIMMER_TITLE = R.id.shimmer_title;
        public static final int STATISTICS_CONTAINER = R.id.statistics_container;
        public static final int SUBSCRIPTIONS_CONTAINER = R.id.subscriptions_container;
        public static final int SUBTITLE = R.id.subtitle;
        public static final int TITLE = R.id.title;
        public static final int TITLE_TEXT = R.id.title_text;
        public static final int TYPE = R.id.type;
        public static final int UNPAID_BILLS_CONTAINER = R.id.unpaid_bills_container;
        public static final int accountNameId = R.id.account_name_id;
        public static final int arrowIcon = R.id.arrow_icon;
        public static final int billDueAmountId = R.id.bill_due_amount_id;
        public static final int billIdId = R.id.bill_id_id;
        public static final int billType = R.id.bill_type;
        public static final int billTypeId = R.id.bill_type_id;
        public static final int billingAccountListView = R.id.billing_account_list_view;
        public static final int btnAction = R.id.btn_action;
        public static final int cardContainer = R.id.card_container;
        public static final int cardHeader = R.id.card_header;
        public static final int companiesSpinner = R.id.companies_spinner;
        public static final int container = R.id.container;
        public static final int containerId = R.id.container_id;
        public static final int content = R.id.content;
        public static final int contentContainer = R.id.content_container;
        public static final int contentContainerId = R.id.content_container_id;
        /**
         * contentLayout, deviceIcon and tvDeviceName take the same R entries as the fields of
         * those names in BillingResources.Ids.
         */
        public static final int contentLayout = R.id.content_layout;
        public static final int dateFieldId = R.id.date_field_id;
        public static final int deviceIcon = R.id.device_icon;
        public static final int deviceLabel = R.id.device_label;
        public static final int deviceShimmer = R.id.device_shimmer;
        public static final int deviceTitle = R.id.device_title;
        public static final int dividerId = R.id.divider_id;
        public static final int dueAmountId = R.id.due_amount_id;
        public static final int duskCardStart = R.id.dusk_card_start;
        public static final int emptyView = R.id.empty_view;
        /**
         * emptyViewId takes R.id.empty_view_id, a different entry from emptyView's
         * R.id.empty_view. The same split holds for containerId, contentContainerId, dividerId,
         * progressBarId and titleId against container, contentContainer, DIVIDER, progressBar and
         * title.
         */
        public static final int emptyViewId = R.id.empty_view_id;
        public static final int errorTimeoutContainer = R.id.error_timeout_container;
        public static final int errorTimeoutSeeAllButton = R.id.error_timeout_see_all_button;
        public static final int errorView = R.id.error_view;
        public static final int leftIcon = R.id.left_icon;
        public static final int listViewId = R.id.list_view_id;
        public static final int moreThanTenBillsDivider1 = R.id.more_than_ten_bills_divider1;
        public static final int moreThanTenBillsDivider2 = R.id.more_than_ten_bills_divider2;
        public static final int moreThanTenBillsInfo = R.id.more_than_ten_bills_info;
        public static final int noUnpaidBillMessage = R.id.no_unpaid_bill_message;
        public static final int notPayableInfoContainer = R.id.not_payable_info_container;
        public static final int notPayableInfoDescriptionContainer = R.id.not_payable_info_description_container;
        public static final int notPayableInfoIcon = R.id.not_payable_info_icon;
        public static final int paidBillsContainer = R.id.paid_bills_container;
        public static final int payAllButton = R.id.pay_all_button;
        public static final int payAllContainer = R.id.pay_all_container;
        public static final int progressBar = R.id.progress_bar;
        public static final int progressBarId = R.id.progress_bar_id;
        public static final int rvDevices = R.id.rv_devices;
        public static final int seeAllButton = R.id.see_all_button;
        public static final int selectAllAction = R.id.select_all_action;
        public static final int selectAllAndPayContainer = R.id.select_all_and_pay_container;
        public static final int settledBillingContainerId = R.id.settled_billing_container_id;
        public static final int settledContainerId = R.id.settled_container_id;
        public static final int settledTickId = R.id.settled_tick_id;
        public static final int shimmerLayout = R.id.shimmer_layout;
        public static final int submitBtn = R.id.submit_btn;
        public static final int subtitleText = R.id.subtitle_text;
        public static final int titleBilling = R.id.title_billing;
        public static final int titleId = R.id.title_id;
        public static final int titleShimmer = R.id.title_shimmer;
        public static final int titleText = R.id.title_text;
        public static final int totalAmount = R.id.total_amount;
        public static final int totalAmountLabel = R.id.total_amount_label;
        public static final int totalAmountLine = R.id.total_amount_line;
        public static final int tvAmount = R.id.tv_amount;
        public static final int tvDeviceName = R.id.tv_device_name;
        public static final int tvPeriod = R.id.tv_period;
        public static final int tvSubtitle = R.id.tv_subtitle;
        public static final int tvTitle = R.id.tv_title;
        public static final int unpaidBillListView = R.id.unpaid_bill_list_view;
        public static final int unpaidBillsContainer = R.id.unpaid_bills_container;
        public static final int widgetTitle = R.id.widget_title;
        /**
         * Lookups by these numbers must use exact equality. The values are neither contiguous nor
         * sorted, so a range check or an index into an array would not work.
         */
        public final static int viewId1 = 2131364122;
        /**
         * viewId4 and viewId2 hold 2131364192 and 2131364193, adjacent values in the reverse of
         * their name order.
         */
        public final static int viewId2 = 2131364193;
        /**
         * viewId3 (2131362818) ends a run of three with viewId201 at 2131362816 and viewId210 at
         * 2131362817.
         */
        public final static int viewId3 = 2131362818;
        public final static int viewId4 = 2131364192;
        /**
         * viewId51, viewId13 and viewId5 hold 2131361911, 2131361912 and 2131361913. viewId72, at
         * 2131361909, sits two below the run.
         */
        public final static int viewId5 = 2131361913;
        public final static int viewId6 = 2131364236;
        public final static int viewId7 = 2131364219;
        public final static int viewId8 = 2131364173;
        public final static int viewId9 = 2131362891;
        /**
         * viewId12, viewId18 and viewId10 hold 2131362898, 2131362899 and 2131362900 in that value
         * order.
         */
        public final static int viewId10 = 2131362900;
        /**
         * viewId11 (2131362083) opens a run of five consecutive values, 2131362083 to 2131362087,
         * held by viewId11, viewId169, viewId29, viewId27 and viewId19.
         */
        public final static int viewId11 = 2131362083;
        public final static int viewId12 = 2131362898;
        public final static int viewId13 = 2131361912;
        public final static int viewId14 = 2131364369;
        public final static int viewId15 = 2131364367;
        public final static int viewId16 = 2131364409;
        public final static int viewId17 = 2131362902;
        public final static int viewId18 = 2131362899;
        public final static int viewId19 = 2131362087;
        public final static int viewId20 = 2131362990;
        public final static int viewId21 = 2131361943;
        public final static int viewId22 = 2131364335;
        public final static int viewId23 = 2131364340;
        public final static int viewId24 = 2131364501;
        /**
         * viewId25 and viewId26 hold 2131362906 and 2131362907; here name order and value order
         * agree.
         */
        public final static int viewId25 = 2131362906;
        public final static int viewId26 = 2131362907;
        public final static int viewId27 = 2131362086;
        public final static int viewId28 = 2131362975;
        public final static int viewId29 = 2131362085;
        public final static int viewId30 = 2131364410;
        public final static int viewId31 = 2131364506;
        public final static int viewId32 = 2131362963;
        public final static int viewId33 = 2131364444;
        public final static int viewId34 = 2131362133;
        public final static int viewId35 = 2131364527;
        /**
         * viewId36, viewId45 and viewId48 hold 2131364631, 2131364632 and 2131364633.
         */
        public final static int viewId36 = 2131364631;
        public final static int viewId37 = 2131363006;
        public final static int viewId38 = 2131364542;
        public final static int viewId39 = 2131364569;
        public final static int viewId40 = 2131364576;
        public final static int viewId41 = 2131362103;
        public final static int viewId42 = 2131364577;
        public final static int viewId43 = 2131364648;
        public final static int viewId44 = 2131362993;
        public final static int viewId45 = 2131364632;
        public final static int viewId46 = 2131362144;
        public final static int viewId47 = 2131364643;
        public final static int viewId48 = 2131364633;
        public final static int viewId49 = 2131363013;
        /**
         * viewId50, viewId43, viewId57 and viewId61 hold the four consecutive values 2131364647 to
         * 2131364650.
         */
        public final static int viewId50 = 2131364647;
        public final static int viewId51 = 2131361911;
        public final static int viewId52 = 2131363012;
        public final static int viewId53 = 2131363015;
        public final static int viewId54 = 2131363126;
        public final static int viewId55 = 2131364668;
        public final static int viewId56 = 2131364666;
        public final static int viewId57 = 2131364649;
        public final static int viewId58 = 2131364654;
        public final static int viewId59 = 2131362285;
        public final static int viewId60 = 2131362231;
        public final static int viewId61 = 2131364650;
        public final static int viewId62 = 2131362076;
        public final static int viewId63 = 2131362368;
        public final static int viewId64 = 2131364693;
        public final static int viewId65 = 2131364692;
        public final static int viewId66 = 2131364731;
        public final static int viewId67 = 2131364669;
        public final static int viewId68 = 2131364736;
        public final static int viewId69 = 2131364771;
        public final static int viewId70 = 2131364813;
        public final static int viewId71 = 2131364824;
        public final static int viewId72 = 2131361909;
        public final static int viewId73 = 2131363139;
        public final static int viewId74 = 2131363151;
        public final static int viewId75 = 2131363127;
        public final static int viewId76 = 2131364812;
        public final static int viewId77 = 2131364872;
        public final static int viewId78 = 2131364876;
        public final static int viewId79 = 2131364881;
        public final static int viewId80 = 2131362292;
        public final static int viewId81 = 2131362486;
        public final static int viewId82 = 2131364882;
        public final static int viewId83 = 2131361968;
        public final static int viewId84 = 2131362425;
        public final static int viewId85 = 2131364875;
        public final static int viewId86 = 2131364893;
        public final static int viewId87 = 2131364978;
        public final static int viewId88 = 2131364938;
        public final static int viewId89 = 2131365006;
        public final static int viewId90 = 2131364946;
        public final static int viewId91 = 2131364975;
        /**
         * viewId103, viewId92 and viewId84 hold 2131362423, 2131362424 and 2131362425.
         */
        public final static int viewId92 = 2131362424;
        public final static int viewId93 = 2131365092;
        public final static int viewId94 = 2131365014;
        public final static int viewId95 = 2131363138;
        public final static int viewId96 = 2131365068;
        public final static int viewId97 = 2131362374;
        public final static int viewId98 = 2131365071;
        public final static int viewId99 = 2131365074;
        /**
         * viewId100 holds the smallest value in this group, 2131361867. It is the lower bound of
         * the Ids range.
         */
        public final static int viewId100 = 2131361867;
        /**
         * viewId101, viewId107 and viewId109 hold 2131365127, 2131365128 and 2131365129.
         */
        public final static int viewId101 = 2131365127;
        public final static int viewId102 = 2131365093;
        public final static int viewId103 = 2131362423;
        public final static int viewId104 = 2131362543;
        /**
         * viewId115, viewId125 and viewId105 hold 2131363203, 2131363204 and 2131363205.
         * viewId131, at 2131363207, sits two above the run.
         */
        public final static int viewId105 = 2131363205;
        public final static int viewId106 = 2131365115;
        public final static int viewId107 = 2131365128;
        public final static int viewId108 = 2131365102;
        public final static int viewId109 = 2131365129;
        public final static int viewId110 = 2131361873;
        public final static int viewId111 = 2131365157;
        public final static int viewId112 = 2131365150;
        public final static int viewId113 = 2131362590;
        public final static int viewId114 = 2131362582;
        public final static int viewId115 = 2131363203;
        public final static int viewId116 = 2131365153;
        public final static int viewId117 = 2131361964;
        public final static int viewId118 = 2131365144;
        public final static int viewId119 = 2131365161;
        public final static int viewId120 = 2131365162;
        public final static int viewId121 = 2131365180;
        public final static int viewId122 = 2131362638;
        public final static int viewId123 = 2131365173;
        public final static int viewId124 = 2131365158;
        public final static int viewId125 = 2131363204;
        public final static int viewId126 = 2131365202;
        public final static int viewId127 = 2131365203;
        public final static int viewId128 = 2131365184;
        public final static int viewId129 = 2131365187;
        public final static int viewId130 = 2131362073;
        public final static int viewId131 = 2131363207;
        public final static int viewId132 = 2131363209;
        public final static int viewId133 = 2131365208;
        public final static int viewId134 = 2131362622;
        public final static int viewId135 = 2131363213;
        /**
         * viewId140, viewId136 and viewId141 hold 2131365324, 2131365325 and 2131365326.
         */
        public final static int viewId136 = 2131365325;
        public final static int viewId137 = 2131363248;
        public final static int viewId138 = 2131365335;
        public final static int viewId139 = 2131362671;
        public final static int viewId140 = 2131365324;
        /**
         * viewId135, viewId144 and viewId142 hold 2131363213, 2131363214 and 2131363215.
         */
        public final static int viewId141 = 2131365326;
        public final static int viewId142 = 2131363215;
        /**
         * viewId143 (2131365338) opens a run of five consecutive values that ends at the group's
         * largest, 2131365342. The run is held, in value order, by viewId143, viewId151,
         * viewId146, viewId148 and viewId145.
         */
        public final static int viewId143 = 2131365338;
        public final static int viewId144 = 2131363214;
        /**
         * viewId145 holds the largest value in this group, 2131365342. Every value in Layouts lies
         * above it.
         */
        public final static int viewId145 = 2131365342;
        public final static int viewId146 = 2131365340;
        public final static int viewId147 = 2131363249;
        public final static int viewId148 = 2131365341;
        public final static int viewId149 = 2131363252;
        public final static int viewId150 = 2131363358;
        public final static int viewId151 = 2131365339;
        /**
         * viewId152 holds 2131361868, one above viewId100, so the two smallest values in this
         * group are adjacent.
         */
        public final static int viewId152 = 2131361868;
        public final static int viewId153 = 2131362646;
        public final static int viewId154 = 2131362642;
        public final static int viewId155 = 2131362644;
        public final static int viewId156 = 2131363251;
        public final static int viewId157 = 2131363259;
        public final static int viewId158 = 2131363338;
        public final static int viewId159 = 2131363469;
        /**
         * viewId160 (2131362075) opens a run of five, 2131362075 to 2131362079, held by viewId160,
         * viewId62, viewId161, viewId187 and viewId164. viewId130, at 2131362073, sits two below
         * it.
         */
        public final static int viewId160 = 2131362075;
        public final static int viewId161 = 2131362077;
        public final static int viewId162 = 2131363407;
        public final static int viewId163 = 2131363458;
        public final static int viewId164 = 2131362079;
        public final static int viewId165 = 2131363380;
        public final static int viewId166 = 2131362650;
        public final static int viewId167 = 2131363470;
        public final static int viewId168 = 2131361939;
        public final static int viewId169 = 2131362084;
        public final static int viewId170 = 2131363490;
        public final static int viewId171 = 2131363486;
        public final static int viewId172 = 2131363477;
        public final static int viewId173 = 2131363489;
        public final static int viewId174 = 2131363474;
        public final static int viewId175 = 2131363505;
        public final static int viewId176 = 2131363501;
        public final static int viewId177 = 2131363529;
        public final static int viewId178 = 2131363502;
        public final static int viewId179 = 2131363509;
        public final static int viewId180 = 2131363673;
        public final static int viewId181 = 2131361955;
        public final static int viewId182 = 2131363692;
        public final static int viewId183 = 2131363702;
        public final static int viewId184 = 2131363537;
        public final static int viewId185 = 2131362676;
        public final static int viewId186 = 2131362685;
        public final static int viewId187 = 2131362078;
        public final static int viewId188 = 2131362673;
        public final static int viewId189 = 2131362700;
        public final static int viewId190 = 2131363536;
        public final static int viewId191 = 2131362697;
        public final static int viewId192 = 2131363890;
        /**
         * viewId194, viewId193 and viewId195 hold 2131363970, 2131363971 and 2131363972.
         */
        public final static int viewId193 = 2131363971;
        public final static int viewId194 = 2131363970;
        public final static int viewId195 = 2131363972;
        public final static int viewId196 = 2131363935;
        public final static int viewId197 = 2131362713;
        public final static int viewId198 = 2131364015;
        public final static int viewId199 = 2131364032;
        public final static int viewId200 = 2131364039;
        public final static int viewId201 = 2131362816;
        public final static int viewId202 = 2131364033;
        /**
         * viewId203 and viewId206 hold 2131362756 and 2131362757, adjacent despite being three
         * names apart.
         */
        public final static int viewId203 = 2131362756;
        public final static int viewId204 = 2131364001;
        public final static int viewId205 = 2131364054;
        public final static int viewId206 = 2131362757;
        public final static int viewId207 = 2131364051;
        public final static int viewId208 = 2131362797;
        public final static int viewId209 = 2131364050;
        public final static int viewId210 = 2131362817;
        public final static int viewId211 = 2131364040;
        public final static int viewId212 = 2131362831;
        public final static int viewId213 = 2131364048;
        public final static int viewId214 = 2131364157;
        /**
         * viewId219, viewId215 and viewId214 hold 2131364155, 2131364156 and 2131364157. So the
         * last name in this group has neither the largest nor the smallest value.
         */
        public final static int viewId215 = 2131364156;
        public final static int viewId216 = 2131362856;
        public final static int viewId217 = 2131364058;
        public final static int viewId218 = 2131362823;
        public final static int viewId219 = 2131364155;
    }

    /**
     * This group holds 172 constants. Most lie between 2131886546 and about 2131886845. stringId64
     * to stringId68 sit near 2131887410 to 2131887709, and stringId73 and stringId74 sit near
     * 2131889507. Code must not treat the main cluster as the whole range of this group.
     */
    public final static class Strings
    {
        // Named as the billing screens read them.
        public static final int ERROR_MESSAGE = R.string.billing_error_message;
        /**
         * NOTIFICATION_EMAIL, NOTIFICATION_SMS and NOTIFICATION_PUSH take billing_ebill_option_
         * entries, distinct from the billing_ebill_success_option_ entries in
         * BillingResources.Strings.
         */
        public static final int NOTIFICATION_EMAIL = R.string.billing_ebill_option_email;
        public static final int NOTIFICATION_SMS = R.string.billing_ebill_option_sms;
        public static final int NOTIFICATION_PUSH = R.string.billing_ebill_option_push_notification;
        /**
         * NOTIFICATION_DO_NOT_NOTIFY and the two labels below take entries with no billing_
         * prefix, while the two hints after them carry it.
         */
        public static final int NOTIFICATION_DO_NOT_NOTIFY = R.string.do_not_notify;
        public static final int NOTIFICATION_EMAIL_LABEL = R.string.ebill_notification_email_label;
        public static final int NOTIFICATION_SMS_LABEL = R.string.ebill_notification_sms_label;
        public static final int NOTIFICATION_EMAIL_HINT = R.string.billing_ebill_notification_email_hint;
        public static final int NOTIFICATION_SMS_HINT = R.string.billing_ebill_notification_sms_hint;
        public static final int ERROR_TITLE = R.string.billing_error_title;
        public static final int RESIDENTIAL_TITLE = R.string.billing_residential_title;
        public static final int billDate = R.string.billing_bill_date;
        public static final int billsHistoryTitle = R.string.billing_bills_history_title;
        public static final int dateFormat = R.string.billing_date_format;
        public static final int daysRemainingText = R.string.billing_days_remaining_text;
        public static final int devicesListSubtitle = R.string.billing_devices_list_subtitle;
        public static final int devicesListTitle = R.string.billing_devices_list_title;
        public static final int devicesWidgetErrorText = R.string.billing_devices_widget_error_text;
        public static final int devicesWidgetRetryText = R.string.billing_devices_widget_retry_text;
        public static final int dueDateLabel = R.string.billing_due_date_label;
        /**
         * negativeAmountTitle, positiveAmountTitle and zeroAmountTitle are three separate entries,
         * so a caller choosing a title by amount needs all three ids.
         */
        public static final int negativeAmountTitle = R.string.billing_negative_amount_title;
        public static final int pageTitle = R.string.billing_page_title;
        public static final int positiveAmountTitle = R.string.billing_positive_amount_title;
        public static final int settledLabel = R.string.billing_settled_label;
        public static final int todayLabel = R.string.billing_today_label;
        public static final int zeroAmountTitle = R.string.billing_zero_amount_title;
        /**
         * The values here are unique only by name. Two names holding the same number would be
         * interchangeable wherever the number is used, so any new value should be checked against
         * the existing ones.
         */
        public final static int stringId1 = 2131886792;
        public final static int stringId2 = 2131886799;
        public final static int stringId3 = 2131886661;
        public final static int stringId4 = 2131886800;
        public final static int stringId5 = 2131886569;
        /**
         * stringId6 (2131886797) opens a run of eight, 2131886797 to 2131886804, held by
         * stringId6, stringId8, stringId2, stringId4, stringId7, stringId23, stringId22 and
         * stringId15.
         */
        public final static int stringId6 = 2131886797;
        public final static int stringId7 = 2131886801;
        public final static int stringId8 = 2131886798;
        public final static int stringId9 = 2131886672;
        /**
         * stringId10 (2131886669) lies inside a run of thirteen consecutive values, 2131886667 to
         * 2131886679. The ends of that run, stringId171 and stringId52, lie far apart in name
         * order.
         */
        public final static int stringId10 = 2131886669;
        /**
         * stringId11 (2131886591) opens a run of twelve consecutive values, 2131886591 to
         * 2131886602, which ends at stringId81.
         */
        public final static int stringId11 = 2131886591;
        public final static int stringId12 = 2131886671;
        public final static int stringId13 = 2131886565;
        /**
         * stringId14 (2131886807) opens a run of thirteen consecutive values, 2131886807 to
         * 2131886819, which ends at stringId48.
         */
        public final static int stringId14 = 2131886807;
        public final static int stringId15 = 2131886804;
        public final static int stringId16 = 2131886808;
        public final static int stringId17 = 2131886673;
        public final static int stringId18 = 2131886670;
        public final static int stringId19 = 2131886593;
        public final static int stringId20 = 2131886677;
        public final static int stringId21 = 2131886570;
        public final static int stringId22 = 2131886803;
        public final static int stringId23 = 2131886802;
        public final static int stringId24 = 2131886812;
        public final static int stringId25 = 2131886674;
        public final static int stringId26 = 2131886678;
        public final static int stringId27 = 2131886592;
        public final static int stringId28 = 2131886676;
        public final static int stringId29 = 2131886594;
        public final static int stringId30 = 2131886810;
        public final static int stringId31 = 2131886813;
        public final static int stringId32 = 2131886675;
        public final static int stringId33 = 2131886811;
        public final static int stringId34 = 2131886595;
        public final static int stringId35 = 2131886809;
        public final static int stringId36 = 2131886816;
        public final static int stringId37 = 2131886686;
        public final static int stringId38 = 2131886814;
        public final static int stringId39 = 2131886818;
        public final static int stringId40 = 2131886817;
        public final static int stringId41 = 2131886596;
        public final static int stringId42 = 2131886815;
        public final static int stringId43 = 2131886822;
        public final static int stringId44 = 2131886687;
        public final static int stringId45 = 2131886827;
        public final static int stringId46 = 2131886600;
        public final static int stringId47 = 2131886826;
        public final static int stringId48 = 2131886819;
        /**
         * stringId49 (2131886695) opens a run of six, 2131886695 to 2131886700, which ends at
         * stringId54.
         */
        public final static int stringId49 = 2131886695;
        public final static int stringId50 = 2131886833;
        public final static int stringId51 = 2131886557;
        public final static int stringId52 = 2131886679;
        public final static int stringId53 = 2131886685;
        public final static int stringId54 = 2131886700;
        /**
         * stringId55 holds 2131886845, the top of the main cluster. stringId61, stringId56,
         * stringId58 and stringId55 hold the four consecutive values 2131886842 to 2131886845.
         */
        public final static int stringId55 = 2131886845;
        public final static int stringId56 = 2131886843;
        public final static int stringId57 = 2131886837;
        public final static int stringId58 = 2131886844;
        public final static int stringId59 = 2131886597;
        public final static int stringId60 = 2131886601;
        public final static int stringId61 = 2131886842;
        public final static int stringId62 = 2131886574;
        public final static int stringId63 = 2131886598;
        /**
         * This value is well above the cluster of its neighbours. The group therefore does not
         * follow from its neighbours in count or order.
         */
        public final static int stringId64 = 2131887709;
        /**
         * stringId65, stringId67 and stringId68 hold 2131887410, 2131887412 and 2131887416, gaps
         * of 2 and 4. The run sits 292 below stringId66.
         */
        public final static int stringId65 = 2131887410;
        /**
         * stringId66 holds 2131887708, one below stringId64 at 2131887709.
         */
        public final static int stringId66 = 2131887708;
        public final static int stringId67 = 2131887412;
        public final static int stringId68 = 2131887416;
        public final static int stringId69 = 2131886559;
        public final static int stringId70 = 2131886697;
        public final static int stringId71 = 2131886699;
        public final static int stringId72 = 2131886698;
        /**
         * stringId73 and stringId74 differ by 1. Together they hold the highest values in Strings,
         * up to 2131889508.
         */
        public final static int stringId73 = 2131889507;
        public final static int stringId74 = 2131889508;
        public final static int stringId75 = 2131886599;
        public final static int stringId76 = 2131886605;
        public final static int stringId77 = 2131886573;
        /**
         * stringId78 (2131886604) opens a run of six, 2131886604 to 2131886609, which ends at
         * stringId87.
         */
        public final static int stringId78 = 2131886604;
        public final static int stringId79 = 2131886607;
        public final static int stringId80 = 2131886696;
        public final static int stringId81 = 2131886602;
        /**
         * stringId82 holds the smallest value in Strings, 2131886546, so the group starts here.
         */
        public final static int stringId82 = 2131886546;
        public final static int stringId83 = 2131886606;
        public final static int stringId84 = 2131886611;
        public final static int stringId85 = 2131886707;
        /**
         * stringId86 holds 2131886547, one above stringId82, so the two smallest values in this
         * group are adjacent.
         */
        public final static int stringId86 = 2131886547;
        public final static int stringId87 = 2131886609;
        public final static int stringId88 = 2131886614;
        public final static int stringId89 = 2131886708;
        public final static int stringId90 = 2131886578;
        public final static int stringId91 = 2131886608;
        public final static int stringId92 = 2131886706;
        public final static int stringId93 = 2131886577;
        public final static int stringId94 = 2131886709;
        /**
         * stringId95 (2131886705) opens a run of nine, 2131886705 to 2131886713, which ends at
         * stringId98.
         */
        public final static int stringId95 = 2131886705;
        public final static int stringId96 = 2131886615;
        public final static int stringId97 = 2131886710;
        public final static int stringId98 = 2131886713;
        public final static int stringId99 = 2131886621;
        public final static int stringId100 = 2131886711;
        public final static int stringId101 = 2131886712;
        public final static int stringId102 = 2131886718;
        public final static int stringId103 = 2131886721;
        public final static int stringId104 = 2131886726;
        public final static int stringId105 = 2131886563;
        public final static int stringId106 = 2131886618;
        public final static int stringId107 = 2131886616;
        public final static int stringId108 = 2131886620;
        public final static int stringId109 = 2131886720;
        public final static int stringId110 = 2131886728;
        public final static int stringId111 = 2131886724;
        public final static int stringId112 = 2131886736;
        public final static int stringId113 = 2131886575;
        public final static int stringId114 = 2131886587;
        public final static int stringId115 = 2131886733;
        public final static int stringId116 = 2131886735;
        public final static int stringId117 = 2131886580;
        public final static int stringId118 = 2131886737;
        public final static int stringId119 = 2131886617;
        public final static int stringId120 = 2131886729;
        public final static int stringId121 = 2131886567;
        public final static int stringId122 = 2131886586;
        public final static int stringId123 = 2131886744;
        public final static int stringId124 = 2131886746;
        public final static int stringId125 = 2131886738;
        public final static int stringId126 = 2131886747;
        public final static int stringId127 = 2131886743;
        public final static int stringId128 = 2131886753;
        public final static int stringId129 = 2131886752;
        public final static int stringId130 = 2131886754;
        public final static int stringId131 = 2131886751;
        /**
         * stringId132 (2131886750) opens nineteen consecutive values, 2131886750 to 2131886768,
         * ending at stringId153. All of them are held by names between stringId128 and
         * stringId157, in no name order.
         */
        public final static int stringId132 = 2131886750;
        public final static int stringId133 = 2131886756;
        public final static int stringId134 = 2131886572;
        public final static int stringId135 = 2131886755;
        public final static int stringId136 = 2131886758;
        public final static int stringId137 = 2131886757;
        public final static int stringId138 = 2131886642;
        public final static int stringId139 = 2131886634;
        public final static int stringId140 = 2131886584;
        public final static int stringId141 = 2131886636;
        public final static int stringId142 = 2131886640;
        public final static int stringId143 = 2131886759;
        public final static int stringId144 = 2131886629;
        public final static int stringId145 = 2131886764;
        public final static int stringId146 = 2131886761;
        public final static int stringId147 = 2131886760;
        public final static int stringId148 = 2131886763;
        public final static int stringId149 = 2131886762;
        public final static int stringId150 = 2131886651;
        public final static int stringId151 = 2131886765;
        public final static int stringId152 = 2131886767;
        public final static int stringId153 = 2131886768;
        public final static int stringId154 = 2131886644;
        public final static int stringId155 = 2131886773;
        public final static int stringId156 = 2131886652;
        public final static int stringId157 = 2131886766;
        public final static int stringId158 = 2131886785;
        public final static int stringId159 = 2131886650;
        public final static int stringId160 = 2131886777;
        public final static int stringId161 = 2131886645;
        public final static int stringId162 = 2131886778;
        public final static int stringId163 = 2131886662;
        public final static int stringId164 = 2131886781;
        public final static int stringId165 = 2131886668;
        public final static int stringId166 = 2131886787;
        public final static int stringId167 = 2131886793;
        public final static int stringId168 = 2131886789;
        public final static int stringId169 = 2131886659;
        public final static int stringId170 = 2131886788;
        public final static int stringId171 = 2131886667;
        /**
         * stringId172 is the last name but holds 2131886795, which sits inside the main cluster
         * rather than at either end.
         */
        public final static int stringId172 = 2131886795;
    }

    /**
     * These nine values lie between 2131099797 and 2131100143. This is the lowest range in the
     * file. They are unsorted, and colorId1 is not the smallest.
     */
    public final static class Colors
    {
        // Named as the billing screens read them.
        public static final int ACCOUNT_ICON_PRIMARY = R.color.billing_account_icon_primary;
        public static final int ACCOUNT_ICON_SECONDARY = R.color.billing_account_icon_secondary;
        public final static int colorId1 = 2131100044;
        public final static int colorId2 = 2131100033;
        /**
         * colorId3 and colorId5 hold 2131099966 and 2131099965, adjacent values in the reverse of
         * their name order.
         */
        public final static int colorId3 = 2131099966;
        public final static int colorId4 = 2131099948;
        public final static int colorId5 = 2131099965;
        /**
         * colorId6 holds 2131099797, the smallest value here, and colorId7 sits two above it at
         * 2131099799.
         */
        public final static int colorId6 = 2131099797;
        public final static int colorId7 = 2131099799;
        /**
         * colorId8 holds 2131100143, the largest value here. It is 99 above colorId1 at
         * 2131100044, the next value below it.
         */
        public final static int colorId8 = 2131100143;
        public final static int colorId9 = 2131099979;
    }

    /**
     * These 18 values lie between 2131230970 and 2131231742. drawableId15, drawableId17 and
     * drawableId2 hold 2131231740, 2131231741 and 2131231742, three consecutive numbers. Such
     * adjacent runs are rare in this file and should not be read as a pattern.
     */
    public final static class Drawables
    {
        // Named as the billing screens read them.
        public static final int ACCOUNT_ICON = R.drawable.billing_account_icon;
        public static final int iconProcessing = R.drawable.billing_icon_processing;
        public static final int iconSettled = R.drawable.billing_icon_settled;
        public static final int iconUnpaid = R.drawable.billing_icon_unpaid;
        public final static int drawableId1 = 2131231299;
        public final static int drawableId2 = 2131231742;
        public final static int drawableId3 = 2131231360;
        public final static int drawableId4 = 2131231347;
        /**
         * drawableId5 and drawableId10 hold 2131231022 and 2131231021, adjacent values five names
         * apart.
         */
        public final static int drawableId5 = 2131231022;
        public final static int drawableId6 = 2131231550;
        /**
         * drawableId7 holds 2131230970, the smallest value here, and drawableId13 holds
         * 2131230971, so the two smallest values are adjacent.
         */
        public final static int drawableId7 = 2131230970;
        public final static int drawableId8 = 2131231574;
        public final static int drawableId9 = 2131231005;
        public final static int drawableId10 = 2131231021;
        public final static int drawableId11 = 2131231679;
        public final static int drawableId12 = 2131231452;
        public final static int drawableId13 = 2131230971;
        public final static int drawableId14 = 2131231684;
        public final static int drawableId15 = 2131231740;
        public final static int drawableId16 = 2131231415;
        public final static int drawableId17 = 2131231741;
        public final static int drawableId18 = 2131231316;
    }

    /**
     * These eight values lie between 2131165294 and 2131165840. The range sits above Colors and
     * below Drawables.
     */
    public final static class Dimens
    {
        // Named as the billing screens read them.
        public static final int SCROLL_OFFSET = R.dimen.billing_scroll_offset;
        /**
         * dimenId1 holds 2131165836, four below dimenId7 at 2131165840, the largest value here.
         */
        public final static int dimenId1 = 2131165836;
        /**
         * dimenId2 holds 2131165294, the smallest value here. The span from it to dimenId7 is
         * 2131165840 minus 2131165294, which is 546.
         */
        public final static int dimenId2 = 2131165294;
        public final static int dimenId3 = 2131165337;
        public final static int dimenId4 = 2131165435;
        public final static int dimenId5 = 2131165513;
        public final static int dimenId6 = 2131165726;
        public final static int dimenId7 = 2131165840;
        public final static int dimenId8 = 2131165737;
    }

    /**
     * These three constants hold the highest values in the file, 2131951987 to 2131952014. All are
     * positive and below Integer.MAX_VALUE (2147483647). Any value added to this file must also
     * stay below that limit, or the literal will not compile as an int.
     */
    public final static class Styles
    {
        // Named as the billing screens read them.
        public static final int billsHistoryTheme = R.style.billing_bills_history_theme;
        /**
         * styleId1 holds 2131951987, the smallest of the three. styleId3 at 2131952009 and
         * styleId2 at 2131952014 lie 22 and 27 above it.
         */
        public final static int styleId1 = 2131951987;
        /**
         * 2147483647 minus 2131952014 leaves 15531633, the most that any larger literal in this
         * file can exceed this value by and still compile as an int.
         */
        public final static int styleId2 = 2131952014;
        public final static int styleId3 = 2131952009;
    }
}
