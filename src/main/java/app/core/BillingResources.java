/*
 * Holds the int resource ids that the billing screens read, grouped by kind into nested classes so
 * callers write names such as BillingResources.Ids.mTitle. Every field is a static final int taken
 * straight from the R class or from another field here, with no logic or state. Some names resolve
 * to the same R entry as fields in BillingScreenResourceIds. Others share a name with a field
 * there but hold a different value, so the class a caller imports decides which view or resource
 * it gets.
 */
package app.core;

/**
 * Resource ids of the billing screens, one nested class per kind, named as the screens read them.
 */
public final class BillingResources {

    /**
     * The private constructor and the lack of instance members mean the nested classes' static
     * fields are the only way to use this class.
     */
    private BillingResources() {
    }

    /**
     * The value is an id to resolve through the app's resources, not a size itself, so it has to
     * be looked up before it is used as padding.
     */
    public static final class Dimens {
        public static final int rowBottomPadding = R.dimen.billing_row_bottom_padding;
    }

    public static final class Drawables {
        public static final int overdueBackground = R.drawable.billing_overdue_background;
    }

    /**
     * All upper-case names point at billing_itemized_ ids except OTP_INPUT. The camel-case names
     * point at shorter, unprefixed ids that a layout may declare under the same name as other
     * screens.
     */
    public static final class Ids {
        public static final int RECYCLER_VIEW = R.id.billing_itemized_recycler;
        public static final int TOOLBAR = R.id.billing_itemized_toolbar;
        /**
         * PROGRESS_BAR here is R.id.billing_itemized_progress, while
         * BillingScreenResourceIds.Ids.PROGRESS_BAR is R.id.progress_bar, so changing which class
         * a caller imports changes which view it finds.
         */
        public static final int PROGRESS_BAR = R.id.billing_itemized_progress;
        public static final int FIRST_ITEM_INDICATOR = R.id.billing_itemized_first_indicator;
        public static final int LAST_ITEM_INDICATOR = R.id.billing_itemized_last_indicator;
        public static final int ACTION_CONTAINER = R.id.billing_itemized_action_container;
        /**
         * OTP_INPUT takes R.id.edt_prompt rather than a billing_itemized_ entry, so it finds that
         * field in whichever inflated layout declares this id.
         */
        public static final int OTP_INPUT = R.id.edt_prompt;
        public static final int itemizedTitle = R.id.billing_itemized_title_text;
        public static final int itemizedName = R.id.billing_itemized_name;
        public static final int itemizedAmount = R.id.billing_itemized_amount;
        public static final int itemizedDate = R.id.billing_itemized_date;
        public static final int itemizedUnits = R.id.billing_itemized_units;
        public static final int itemizedDescription = R.id.billing_itemized_description;
        /**
         * contentLayout, deviceIcon, progressBar and tvDeviceName here take the same R entries as
         * the fields of those names in BillingScreenResourceIds.Ids, so the two classes agree on
         * these four.
         */
        public static final int contentLayout = R.id.content_layout;
        public static final int contractGroup = R.id.contract_group;
        public static final int descriptionGroup = R.id.description_group;
        public static final int deviceIcon = R.id.device_icon;
        public static final int deviceIdGroup = R.id.device_id_group;
        public static final int dunningStateNotificationView = R.id.dunning_state_notification_view;
        public static final int installmentsGroup = R.id.installments_group;
        public static final int mActionButton = R.id.m_action_button;
        public static final int mAmount = R.id.m_amount;
        public static final int mBillId = R.id.m_bill_id;
        public static final int mBillPeriod = R.id.m_bill_period;
        public static final int mBillType = R.id.m_bill_type;
        public static final int mCheckBox = R.id.m_check_box;
        public static final int mCntMain = R.id.m_cnt_main;
        public static final int mContentContainer = R.id.m_content_container;
        public static final int mDetailsCnt = R.id.m_details_cnt;
        public static final int mDivider = R.id.m_divider;
        public static final int mDueDate = R.id.m_due_date;
        public static final int mInnerContainer = R.id.m_inner_container;
        public static final int mOverdue = R.id.m_overdue;
        public static final int mOverdueContainer = R.id.m_overdue_container;
        public static final int mProgressBar = R.id.m_progress_bar;
        public static final int mRadioButton = R.id.m_radio_button;
        public static final int mRadioButtonContainer = R.id.m_radio_button_container;
        public static final int mSubtitle = R.id.m_subtitle;
        public static final int mTitle = R.id.m_title;
        public static final int monthlyGroup = R.id.monthly_group;
        public static final int monthlyInfo = R.id.monthly_info;
        public static final int monthlyInfoIcon = R.id.monthly_info_icon;
        public static final int ownershipGroup = R.id.ownership_group;
        public static final int payButton = R.id.pay_button;
        /**
         * This progressBar is R.id.progress_bar and PROGRESS_BAR above is
         * R.id.billing_itemized_progress; despite the similar names, the two do not find the same
         * view.
         */
        public static final int progressBar = R.id.progress_bar;
        public static final int relatedServiceGroup = R.id.related_service_group;
        public static final int remainingGroup = R.id.remaining_group;
        public static final int remainingInfo = R.id.remaining_info;
        public static final int remainingInfoIcon = R.id.remaining_info_icon;
        public static final int serviceChip = R.id.service_chip;
        public static final int tvContractExpires = R.id.tv_contract_expires;
        public static final int tvDescription = R.id.tv_description;
        public static final int tvDeviceId = R.id.tv_device_id;
        public static final int tvDeviceName = R.id.tv_device_name;
        public static final int tvInstallments = R.id.tv_installments;
        public static final int tvMonthlyPayment = R.id.tv_monthly_payment;
        public static final int tvOwnership = R.id.tv_ownership;
        public static final int tvRelatedService = R.id.tv_related_service;
        public static final int tvRemainingAmount = R.id.tv_remaining_amount;
    }

    /**
     * Layout ids to inflate. FIRST_ITEM_VIEW and LAST_ITEM_VIEW hold no R entry of their own; they
     * copy the fields they are assigned from.
     */
    public static final class Layouts {
        public static final int ITEMIZED_BILL_FRAGMENT = R.layout.billing_itemized_bill_fragment;
        /** The day headers (FirstItemView) and the item rows (LastItemView) of the itemized bill. */
        public static final int billTitle = R.layout.billing_itemized_title;
        /**
         * Assigned from billTitle rather than from R, so pointing billTitle at another layout
         * moves FIRST_ITEM_VIEW with it and the two always compare equal.
         */
        public static final int FIRST_ITEM_VIEW = billTitle;
        public static final int billItem = R.layout.billing_itemized_item;
        /**
         * Assigned from billItem in the same way, so LAST_ITEM_VIEW and billItem always hold one
         * value.
         */
        public static final int LAST_ITEM_VIEW = billItem;
        /**
         * itemizedBill resolves to R.layout.billing_itemized_actions, not to the fragment layout
         * held by ITEMIZED_BILL_FRAGMENT, so these two names inflate different layouts.
         */
        public static final int itemizedBill = R.layout.billing_itemized_actions;
        public static final int progressItem = R.layout.billing_itemized_progress_item;
        public static final int deviceDetails = R.layout.billing_device_details;
        public static final int radioButtonRow = R.layout.billing_radio_button_row;
        public static final int selectBillingAccount = R.layout.billing_select_billing_account;
        public static final int unpaidBillListItem = R.layout.billing_unpaid_bill_list_item;
    }

    /**
     * The upper-case names point at billing_itemized_ entries, except FETCH_AMOUNT_MESSAGE, which
     * uses R.string.billing_fetch_amount_message.
     */
    public static final class Strings {
        public static final int DATE_HEADER_FORMAT = R.string.billing_itemized_date_header_format;
        public static final int ITEM_DATE_FORMAT = R.string.billing_itemized_item_date_format;
        public static final int PDF_BUTTON_TEXT = R.string.billing_itemized_pdf;
        public static final int CSV_BUTTON_TEXT = R.string.billing_itemized_csv;
        public static final int XLS_BUTTON_TEXT = R.string.billing_itemized_xls;
        public static final int DOWNLOAD_ERROR = R.string.billing_itemized_download_error;
        /**
         * The confirm dialog's title, content and two buttons come from these four entries. The
         * VERIFY_ names below are a separate set of entries, so each dialog's text can change
         * without touching the other.
         */
        public static final int CONFIRM_DIALOG_TITLE = R.string.billing_itemized_confirm_title;
        public static final int CONFIRM_DIALOG_CONTENT = R.string.billing_itemized_confirm_content;
        public static final int CONFIRM_DIALOG_CONFIRM = R.string.billing_itemized_confirm;
        public static final int CONFIRM_DIALOG_CANCEL = R.string.billing_itemized_cancel;
        public static final int VERIFY_DIALOG_TITLE = R.string.billing_itemized_verify_title;
        public static final int VERIFY_DIALOG_CONTENT = R.string.billing_itemized_verify_content;
        public static final int VERIFY_DIALOG_SUBMIT = R.string.billing_itemized_verify_submit;
        public static final int VERIFY_DIALOG_RESEND = R.string.billing_itemized_verify_resend;
        public static final int VERIFY_DIALOG_OTP_LABEL = R.string.billing_itemized_verify_otp_label;
        /**
         * INVALID_OTP_ERROR sits here, while the matching OTP_REQUIRED_ERROR sits in StyleIds, so
         * code that shows both OTP errors reads from two nested classes.
         */
        public static final int INVALID_OTP_ERROR = R.string.billing_itemized_otp_invalid;
        public static final int ITEMIZED_BILL = R.string.billing_itemized_bill;
        public static final int FETCH_AMOUNT_MESSAGE = R.string.billing_fetch_amount_message;
        /**
         * The three lookup hints use the same three keys as the enter_amount_ groups below:
         * account number, barcode and phone number.
         */
        public static final int bill_lookup_account_number_hint = R.string.billing_bill_lookup_account_number_hint;
        public static final int bill_lookup_barcode_hint = R.string.billing_bill_lookup_barcode_hint;
        public static final int bill_lookup_phone_number_hint = R.string.billing_bill_lookup_phone_number_hint;
        public static final int contractExpiresLabel = R.string.billing_contract_expires_label;
        public static final int ebill_notification_hint = R.string.billing_ebill_notification_hint;
        public static final int ebill_notification_summary = R.string.billing_ebill_notification_summary;
        public static final int ebill_notification_summary_with_options = R.string.billing_ebill_notification_summary_with_options;
        /**
         * These three option texts point at billing_ebill_success_option_ entries, not at the
         * billing_ebill_option_ entries behind
         * BillingScreenResourceIds.Strings.NOTIFICATION_EMAIL, NOTIFICATION_SMS and
         * NOTIFICATION_PUSH, so the two sets can read differently.
         */
        public static final int ebill_option_email = R.string.billing_ebill_success_option_email;
        public static final int ebill_option_push_notification = R.string.billing_ebill_success_option_push_notification;
        public static final int ebill_option_sms = R.string.billing_ebill_success_option_sms;
        /**
         * Each input kind has description, info, input label, placeholder and title entries.
         * Account number and barcode also have a pattern error; phone number has no pattern error
         * field here.
         */
        public static final int enter_amount_account_number_description = R.string.billing_enter_amount_account_number_description;
        public static final int enter_amount_account_number_info = R.string.billing_enter_amount_account_number_info;
        public static final int enter_amount_account_number_input_label = R.string.billing_enter_amount_account_number_input_label;
        public static final int enter_amount_account_number_pattern_error = R.string.billing_enter_amount_account_number_pattern_error;
        public static final int enter_amount_account_number_placeholder = R.string.billing_enter_amount_account_number_placeholder;
        public static final int enter_amount_account_number_title = R.string.billing_enter_amount_account_number_title;
        public static final int enter_amount_barcode_description = R.string.billing_enter_amount_barcode_description;
        public static final int enter_amount_barcode_info = R.string.billing_enter_amount_barcode_info;
        public static final int enter_amount_barcode_input_label = R.string.billing_enter_amount_barcode_input_label;
        public static final int enter_amount_barcode_pattern_error = R.string.billing_enter_amount_barcode_pattern_error;
        public static final int enter_amount_barcode_placeholder = R.string.billing_enter_amount_barcode_placeholder;
        public static final int enter_amount_barcode_title = R.string.billing_enter_amount_barcode_title;
        /**
         * enter_amount_invalid_error and enter_amount_required_error carry no input kind in their
         * names, so one text serves whichever of the three kinds reads it.
         */
        public static final int enter_amount_invalid_error = R.string.billing_enter_amount_invalid_error;
        public static final int enter_amount_phone_number_description = R.string.billing_enter_amount_phone_number_description;
        public static final int enter_amount_phone_number_info = R.string.billing_enter_amount_phone_number_info;
        public static final int enter_amount_phone_number_input_label = R.string.billing_enter_amount_phone_number_input_label;
        public static final int enter_amount_phone_number_placeholder = R.string.billing_enter_amount_phone_number_placeholder;
        public static final int enter_amount_phone_number_title = R.string.billing_enter_amount_phone_number_title;
        public static final int enter_amount_required_error = R.string.billing_enter_amount_required_error;
        public static final int installmentsLabel = R.string.billing_installments_label;
        public static final int monthlyInfo = R.string.billing_monthly_info;
        public static final int noServicesSubtitle = R.string.billing_no_services_subtitle;
        public static final int remainingInfo = R.string.billing_remaining_info;
        public static final int serviceChipLabel = R.string.billing_service_chip_label;
        public static final int servicesAccountButton = R.string.billing_services_account_button;
        public static final int servicesCountSubtitle = R.string.billing_services_count_subtitle;
    }

    /** Strings that the itemized bill reads under this name. */
    public static final class StyleIds {
        /**
         * Despite the class name, this is an R.string id, so it must be resolved as text, not
         * applied as a style.
         */
        public static final int OTP_REQUIRED_ERROR = R.string.billing_itemized_otp_required;
    }
}
