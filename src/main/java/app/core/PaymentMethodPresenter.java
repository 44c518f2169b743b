/*
 * Base presenter for the payment summary screen, reading order data from the LoyaltyView getters
 * and writing labels, status and loyalty points back through its setters. onCreate fills the
 * screen and calls the buildLabel and buildSubtitle hooks, which subclasses override to change the
 * price and body text. Click handlers forward to the LoyaltyRouter, and subclasses share the
 * formatter and language service through protected fields.
 */
package app.core;

import com.meldalio.oneapp.core.data.entity.PaymentMethodType;
import com.meldalio.oneapp.coreinterface.data.enums.RecurringPeriod;
import com.meldalio.oneapp.loyaltyinterface.data.LoyaltyPoint;

public class PaymentMethodPresenter extends BasePresenter<PaymentSummaryContract.LoyaltyView, PaymentSummaryContract.LoyaltyRouter, PaymentSummaryContract.LoyaltyInteractor> implements PaymentSummaryContract.LoyaltyPresenter {
    protected LanguageService languageService;
    protected PhoneNumberTool formatter;
    /**
     * Despite its name this holds the ProfileService; it is used only to look up a display name
     * for the formatted payment value.
     */
    protected ProfileService priceFormatter;

    public PaymentMethodPresenter(PaymentSummaryContract.LoyaltyView view, PaymentSummaryContract.LoyaltyInteractor interactor, PaymentSummaryContract.LoyaltyRouter router, LanguageService languageService, PhoneNumberTool phoneNumberFormatter, ProfileService profileService) {
        // The super constructor takes the router before the interactor, the reverse of this
        // constructor's parameter order.
        super(view, router, interactor);
        this.languageService = languageService;
        this.formatter = phoneNumberFormatter;
        this.priceFormatter = profileService;
    }

    @Override
    public void onCreate() {
        // Base setup runs first, and the interactor is initialised before any view field is
        // written.
        super.onCreate();
        ((PaymentSummaryContract.LoyaltyInteractor) this.mInteractor).init();
        // The payment value goes through the phone number tool with both extra arguments null.
        // That formatted text is both the price label and the key for the display name lookup.
        String priceLabel = this.formatter.format(this.mView.getPaymentValue(), null, null);
        this.mView.setPriceInfo(buildLabel(), priceLabel, this.priceFormatter.getDisplayName(priceLabel));
        // The base hook returns null, so only subclasses that override buildSubtitle put text in
        // the body.
        this.mView.setBody(buildSubtitle());
        this.mView.setLabel(this.mView.getMethodName());
        this.mView.setAccountNumber(this.mView.getAccountNumber());
        // The generic method name is used for every type except a voucher with a non-empty code,
        // which shows the code instead.
        if (this.mView.getPaymentMethodType() != PaymentMethodType.VOUCHER || this.mView.getVoucherCode() == null || this.mView.getVoucherCode().isEmpty()) {
            PaymentSummaryContract.LoyaltyView loyaltyView = this.mView;
            LanguageService languageService = this.languageService;
            PaymentMethodType paymentMethodType = this.mView.getPaymentMethodType();
            int methodLabel = 0;
            // A null payment method type makes this switch throw NullPointerException. A type
            // missing from the cases throws IllegalArgumentException, so new enum values need a
            // label here.
            switch (paymentMethodType) {
                case BANK_ACCOUNT_DEBIT:
                    methodLabel = R.string.payment_method_bank_account_debit;
                    break;
                case BANK_ACCOUNT_TRANSFER:
                    methodLabel = R.string.payment_method_bank_account_transfer;
                    break;
                case BANK_CARD:
                    methodLabel = R.string.payment_method_bank_card;
                    break;
                case CASH:
                    methodLabel = R.string.payment_method_cash;
                    break;
                case EPS:
                    methodLabel = R.string.payment_method_eps;
                    break;
                case FIXED_ACCOUNT:
                    methodLabel = R.string.payment_method_fixed_account;
                    break;
                case GOOGLE_PAY:
                    methodLabel = R.string.payment_method_google_pay;
                    break;
                case LOYALTY:
                    methodLabel = R.string.menu_loyalty;
                    break;
                case MOBILE_ACCOUNT:
                    methodLabel = R.string.payment_method_mobile_account;
                    break;
                case PAY_BY_LINK:
                    methodLabel = R.string.payment_method_pay_by_link;
                    break;
                case TOKENIZED_CARD:
                    methodLabel = R.string.payment_method_tokenized_card;
                    break;
                case VOUCHER:
                    methodLabel = R.string.payment_method_voucher;
                    break;
                default:
                    throw new IllegalArgumentException();
            }
            loyaltyView.setPaymentMethodName(languageService.getText(methodLabel, new Object[0]));
        } else {
            this.mView.setPaymentMethodName(this.languageService.getText(R.string.payment_method_voucher_code, this.mView.getVoucherCode()));
        }
        // The hint is set only for a non-empty subtitle, wrapped in the payment_summary_subtitle
        // template.
        if (!(this.mView.getSubtitle() == null || this.mView.getSubtitle().isEmpty())) {
            PaymentSummaryContract.LoyaltyView hintView = this.mView;
            LanguageService hintLanguageService = this.languageService;
            Object[] hintArgs = new Object[1];
            hintArgs[0] = this.mView.getSubtitle();
            hintView.setHint(hintLanguageService.getText(R.string.payment_summary_subtitle, hintArgs));
        }
        // The link is offered only when the URL is non-empty and LinkResolver recognises its type;
        // onLinkClicked relies on this gate.
        if (!(this.mView.getUrl() == null || this.mView.getUrl().isEmpty()) && !LinkResolver.resolve(this.mView.getUrl()).equals(LinkResolver.LinkType.UNKNOWN)) {
            this.mView.showLink();
        }
        if (!(this.mView.getInfoText() == null || this.mView.getInfoText().isEmpty())) {
            PaymentSummaryContract.LoyaltyView infoView = this.mView;
            LanguageService infoLanguageService = this.languageService;
            Object[] infoArgs = new Object[1];
            infoArgs[0] = this.mView.getInfoText();
            infoView.setInfoMessage(infoLanguageService.getText(R.string.payment_summary_info, infoArgs));
        }
        // Status defaults to SUCCESS and changes below only for a recurring payment that is not
        // fully paid.
        this.mView.setResultStatus(PaymentSummaryContract.ResultStatus.SUCCESS);
        // For recurring payments the period picks a label; a null period throws
        // NullPointerException at the switch.
        if (this.mView.isRecurring()) {
            LanguageService periodLanguageService = this.languageService;
            RecurringPeriod recurringPeriod = this.mView.getRecurringPeriod();
            int periodLabel = 0;
            switch (recurringPeriod) {
                case DAILY:
                    periodLabel = R.string.recurring_period_daily;
                    break;
                case WEEKLY:
                    periodLabel = R.string.recurring_period_weekly;
                    break;
                case BIWEEKLY:
                    periodLabel = R.string.recurring_period_biweekly;
                    break;
                case MONTHLY:
                    periodLabel = R.string.recurring_period_monthly;
                    break;
                case BIMONTHLY:
                    periodLabel = R.string.recurring_period_bimonthly;
                    break;
                case QUARTERLY:
                    periodLabel = R.string.recurring_period_quarterly;
                    break;
            }
            CharSequence period = periodLanguageService.getText(periodLabel, new Object[0]);
            // A fully paid recurring payment gets a title and stays SUCCESS; otherwise a warning
            // is shown and the status becomes PARTIAL.
            if (this.mView.isFullyPaid()) {
                this.mView.setTitle(this.languageService.getText(R.string.payment_summary_recurring, period));
                this.mView.setResultStatus(PaymentSummaryContract.ResultStatus.SUCCESS);
            } else {
                this.mView.setWarning(this.languageService.getText(R.string.payment_summary_recurring_warning, period));
                this.mView.setResultStatus(PaymentSummaryContract.ResultStatus.PARTIAL);
            }
        }
        // Loyalty points are passed on only when the wrapper and its list exist and the list has
        // at least one entry.
        if (this.mView.getLoyaltyPointsWrapper() != null && this.mView.getLoyaltyPointsWrapper().getLoyaltyPoints() != null && this.mView.getLoyaltyPointsWrapper().getLoyaltyPoints().size() != 0) {
            ((PaymentSummaryContract.LoyaltyView) this.mView).setLoyaltyPoints(this.mView.getLoyaltyPointsWrapper().getLoyaltyPoints());
        }
    }

    @Override
    public final void onCancelClicked() {
        ((PaymentSummaryContract.LoyaltyRouter) this.mRouter).navigateBack();
    }

    /**
     * Loyalty payments continue to the rewards screen; every other type goes to the payment
     * methods list.
     */
    @Override
    public final void onContinueClicked() {
        if (this.mView.getPaymentMethodType() == PaymentMethodType.LOYALTY) {
            ((PaymentSummaryContract.LoyaltyRouter) this.mRouter).navigateToLoyaltyRewards();
            return;
        }
        ((PaymentSummaryContract.LoyaltyRouter) this.mRouter).navigateToPaymentMethods();
    }

    @Override
    public final void onLoyaltyPointClicked(LoyaltyPoint loyaltyPoint) {
        // Nothing happens for a null point or for a point without a call-to-action URL.
        if (loyaltyPoint != null) {
            if (loyaltyPoint.getAttributes().getCtaUrl() != null) {
                String ctaUrl = loyaltyPoint.getAttributes().getCtaUrl();
                ((PaymentSummaryContract.LoyaltyRouter) this.mRouter).openUrl(ctaUrl);
            }
        }
    }

    /**
     * Help leads to the same rewards destination as continuing a loyalty payment.
     */
    @Override
    public final void onHelpClicked() {
        ((PaymentSummaryContract.LoyaltyRouter) this.mRouter).navigateToLoyaltyRewards();
    }

    @Override
    public final void onLinkClicked() {
        ((PaymentSummaryContract.LoyaltyRouter) this.mRouter).openUrl(((PaymentSummaryContract.LoyaltyView) this.mView).getUrl());
    }

    /**
     * Formats the amount with the currency when one is set. Any Throwable, including the
     * NullPointerException from parsing a null amount, falls back to the raw amount; "12.5" with
     * "EUR" gives PriceFormatter output, while "abc" gives "abc".
     */
    protected CharSequence buildLabel() {
        String amount;
        try {
            amount = this.mView.getCurrency() != null ? PriceFormatter.format(Float.valueOf(Float.parseFloat(this.mView.getAmount())), this.mView.getCurrency()).toString() : this.mView.getAmount();
        } catch (Throwable e) {
            amount = this.mView.getAmount();
        }
        // The payment value is formatted again here, the same way onCreate builds the price label.
        return this.languageService.getText(R.string.payment_summary_amount, this.formatter.format(this.mView.getPaymentValue(), null, null), amount);
    }

    /**
     * Hook for the body text; the base summary has none, so setBody receives null.
     */
    protected CharSequence buildSubtitle() {
        return null;
    }
}
