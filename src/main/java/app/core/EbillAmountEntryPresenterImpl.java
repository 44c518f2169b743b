/*
 * Runs the screen where the user enters an amount for a bill identified by account number, phone
 * number or barcode. onCreate fills titles and texts for the identifier type, builds an amount
 * form only when the identifier rules accept the view's currency code, sets the currency symbol
 * and pre-fills a non-zero amount. submit turns the validated input into a Money and a single Bill
 * and asks the navigator to open payment. The billing currency code from settings is used when
 * set, otherwise the code for the locale from ApiClientFactory, and onCreate, getCurrencyCode and
 * submit each repeat that choice.
 */
package app.core;

import android.view.View;

import com.meldalio.oneapp.billing.data.entity.bill.Bill;
import com.meldalio.oneapp.billinginterface.cms.IBillingSettings;
import com.meldalio.oneapp.core.api.exception.RetrofitException;
import com.meldalio.oneapp.core.data.entity.Money;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;

public final class EbillAmountEntryPresenterImpl extends BasePresenter<EbillAmountEntryContract.EbillAmountEntryView, EbillAmountEntryContract.EbillAmountEntryNavigator, BaseInteractor<?>> implements EbillAmountEntryContract.EbillAmountEntryPresenter {
    protected ApiClientFactory currencyProvider;
    protected LanguageService resourceProvider;
    protected IBillingSettings settings;
    protected ConsentForm mForm;

    public EbillAmountEntryPresenterImpl(EbillAmountEntryContract.EbillAmountEntryView ebillAmountEntryView, EbillAmountEntryContract.EbillAmountEntryNavigator ebillAmountEntryNavigator, LanguageService languageService, IBillingSettings iBillingSettings, ApiClientFactory apiClientFactory) {
        super(ebillAmountEntryView, ebillAmountEntryNavigator, null);
        this.resourceProvider = languageService;
        this.settings = iBillingSettings;
        this.currencyProvider = apiClientFactory;
    }

    @Override
    public final void onCreate() {
        String str;
        // Sets title, description, info and input label for the identifier type; other types leave
        // them as they were.
        switch (this.mView.getBillIdentifierType()) {
            case BILLING_ACCOUNT_NUMBER:
                this.mView.setTitle(this.resourceProvider.getString(BillingResources.Strings.enter_amount_account_number_title, new Object[0]));
                this.mView.setDescription(this.resourceProvider.getString(BillingResources.Strings.enter_amount_account_number_description, new Object[0]));
                this.mView.setInfo(this.resourceProvider.getString(BillingResources.Strings.enter_amount_account_number_info, new Object[0]));
                this.mView.setInputLabel(this.resourceProvider.getString(BillingResources.Strings.enter_amount_account_number_input_label, new Object[0]));
                break;
            case MOBILE_PHONE_NUMBER:
                this.mView.setTitle(this.resourceProvider.getString(BillingResources.Strings.enter_amount_phone_number_title, new Object[0]));
                this.mView.setDescription(this.resourceProvider.getString(BillingResources.Strings.enter_amount_phone_number_description, new Object[0]));
                this.mView.setInfo(this.resourceProvider.getString(BillingResources.Strings.enter_amount_phone_number_info, new Object[0]));
                this.mView.setInputLabel(this.resourceProvider.getString(BillingResources.Strings.enter_amount_phone_number_input_label, new Object[0]));
                break;
            case BARCODE_SCAN:
                this.mView.setTitle(this.resourceProvider.getString(BillingResources.Strings.enter_amount_barcode_title, new Object[0]));
                this.mView.setDescription(this.resourceProvider.getString(BillingResources.Strings.enter_amount_barcode_description, new Object[0]));
                this.mView.setInfo(this.resourceProvider.getString(BillingResources.Strings.enter_amount_barcode_info, new Object[0]));
                this.mView.setInputLabel(this.resourceProvider.getString(BillingResources.Strings.enter_amount_barcode_input_label, new Object[0]));
                break;
            default:
                break;
        }
        this.mView.setInfoValue(this.mView.getAmountText());
        // Every identifier type gets the required rule, and only account numbers and barcodes can
        // add a pattern rule.
        FormFieldBuilder builder = FormFieldBuilder.create(FormFieldType.REQUIRED, this.resourceProvider.getString(BillingResources.Strings.enter_amount_required_error, new Object[0]));
        switch (this.mView.getBillIdentifierType()) {
            case BILLING_ACCOUNT_NUMBER:
                // The pattern rule is added only when settings give a pattern, with an error text
                // matching the identifier type.
                if (this.settings.getBillIdentificationMethods().getBillingAccountNumberSettings().getBillIdentifierInputPattern() != null) {
                    PatternValidator patternValidator = FormFieldType.PATTERN;
                    Pattern billIdentifierInputPattern = this.settings.getBillIdentificationMethods().getBillingAccountNumberSettings().getBillIdentifierInputPattern();
                    builder.addRule(new PatternValidator(billIdentifierInputPattern), this.resourceProvider.getString(BillingResources.Strings.enter_amount_account_number_pattern_error, new Object[0]));
                }
                break;
            case BARCODE_SCAN:
                if (this.settings.getBillIdentificationMethods().getBarcodeScanSettings().getBillIdentifierInputPattern() != null) {
                    PatternValidator patternValidator2 = FormFieldType.PATTERN;
                    Pattern billIdentifierInputPattern2 = this.settings.getBillIdentificationMethods().getBarcodeScanSettings().getBillIdentifierInputPattern();
                    builder.addRule(new PatternValidator(billIdentifierInputPattern2), this.resourceProvider.getString(BillingResources.Strings.enter_amount_barcode_pattern_error, new Object[0]));
                }
                break;
            default:
                break;
        }
        // The rules are tested on the view's currency code. When they fail, showForm is called and
        // mForm stays null, so later validation is skipped and submit does nothing.
        if (!builder.isValid(this.mView.getCurrencyCode())) {
            this.mView.showForm();
        } else {
            // The amount must be present and pass the AMOUNT rule before the form counts as valid.
            FormFieldBuilder amountBuilder = FormFieldBuilder.create(FormFieldType.REQUIRED, this.resourceProvider.getString(BillingResources.Strings.enter_amount_required_error, new Object[0]));
            amountBuilder.addRule(FormFieldType.AMOUNT, this.resourceProvider.getString(BillingResources.Strings.enter_amount_invalid_error, new Object[0]));
            // The form's button binding forwards its enabled state to the view's amount listener
            // and ignores click listeners and progress.
            this.mForm = ConsentForm.builder().addField(this.mView.getAmountInput().bindValidator(amountBuilder)).bindButton(new ErrorDialog() {
                @Override
                public final void setEnabled(boolean enabled) {
                    EbillAmountEntryPresenterImpl.this.mView.getAmountListener().onEnabledChanged(enabled);
                }

                @Override
                public final void onEnabledChanged(Boolean b) {
                    // Unboxes the Boolean, so a null value throws NullPointerException.
                    setEnabled(b);
                }

                @Override
                public final void setOnClickListener(View.OnClickListener onClickListener) {
                }

                @Override
                public final void setProgress(int i) {
                }
            });
        }
        // Falls back to the currency code PriceFormatter derives from the provider's locale when
        // settings give no code or an empty one.
        String billingCurrencyCode = this.settings.getBillingCurrencyCode();
        if (billingCurrencyCode == null || billingCurrencyCode.isEmpty()) {
            str = PriceFormatter.getCurrencyCode(this.currencyProvider.getLocale());
        } else {
            str = billingCurrencyCode;
        }
        this.mView.setCurrencySymbol(PriceFormatter.getCurrencySymbol(str));
        // Null or zero amounts skip pre-filling; for example, 0.0 leaves the input and the button
        // state untouched.
        if (this.mView.getAmount() != null && this.mView.getAmount().doubleValue() != 0.0d) {
            this.mView.setAmount(this.mView.getAmount());
            // mForm is null when the identifier rules failed above.
            if (this.mForm != null) {
                this.mForm.validate();
            }
            // The button follows the view's own validity check after the amount is written.
            this.mView.setAmountEnabled(this.mView.isAmountValid());
        }
    }

    @Override
    public final String getCurrencyCode() {
        String billingCurrencyCode = this.settings.getBillingCurrencyCode();
        if (billingCurrencyCode == null || billingCurrencyCode.isEmpty()) {
            return PriceFormatter.getCurrencyCode(this.currencyProvider.getLocale());
        }
        return billingCurrencyCode;
    }

    @Override
    public final CharSequence getPlaceholder() {
        // Other identifier types yield null.
        switch (this.mView.getBillIdentifierType()) {
            case BILLING_ACCOUNT_NUMBER:
                return this.resourceProvider.getString(BillingResources.Strings.enter_amount_account_number_placeholder, new Object[0]);
            case MOBILE_PHONE_NUMBER:
                return this.resourceProvider.getString(BillingResources.Strings.enter_amount_phone_number_placeholder, new Object[0]);
            case BARCODE_SCAN:
                return this.resourceProvider.getString(BillingResources.Strings.enter_amount_barcode_placeholder, new Object[0]);
            default:
                return null;
        }
    }

    @Override
    public final void submit() {
        // Does nothing unless onCreate built the form and it validates.
        if (this.mForm != null && this.mForm.isValid()) {
            // Parses the raw input text, so 12.50 becomes 12.5; text that is not a number throws
            // NumberFormatException.
            double parseDouble = Double.parseDouble(this.mView.getAmountInput().getValue());
            String billingCurrencyCode = this.settings.getBillingCurrencyCode();
            Money money = new Money(parseDouble, billingCurrencyCode == null || billingCurrencyCode.isEmpty() ? PriceFormatter.getCurrencyCode(this.currencyProvider.getLocale()) : billingCurrencyCode);
            // The view's amount text becomes the Bill's first constructor argument.
            String charSequence = this.mView.getAmountText().toString();
            BillType billType;
            // Account numbers take the configured bill type, phone numbers MSISDN and barcodes
            // BARCODE; any other type gives null.
            switch (this.mView.getBillIdentifierType()) {
                case BILLING_ACCOUNT_NUMBER:
                    billType = this.settings.getBillIdentificationMethods().getBillingAccountNumberSettings().getBillType();
                    break;
                case MOBILE_PHONE_NUMBER:
                    billType = BillType.MSISDN;
                    break;
                case BARCODE_SCAN:
                    billType = BillType.BARCODE;
                    break;
                default:
                    billType = null;
                    break;
            }
            Bill bill = new Bill(charSequence, billType, money);
            List<IBill> arrayList = new ArrayList<>();
            arrayList.add(bill);
            // The list holds exactly one bill, and the same Money is passed alongside it.
            this.mRouter.openPayment(arrayList, money);
        }
    }

    @Override
    public final String getErrorMessage(Throwable th) {
        // Same mapping as BillAmountPresenter: the server error's message, an empty string when
        // that message is null or empty, or null for any other throwable.
        if ((th instanceof RetrofitException) && ((RetrofitException) th).error != null) {
            String message = ((RetrofitException) th).error.getMessage();
            if (message == null || message.isEmpty()) {
                message = "";
            } else {
                message = ((RetrofitException) th).error.getMessage();
            }
            return message;
        }
        return null;
    }
}
