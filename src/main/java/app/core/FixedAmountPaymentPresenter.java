/*
 * Summary presenter variant whose label combines the payment value, the currency code and the
 * formatted amount. The body stays the base null subtitle, and onCreate adds progress after the
 * base setup.
 */
package app.core;

public final class FixedAmountPaymentPresenter extends PaymentMethodPresenter {
    public FixedAmountPaymentPresenter(PaymentSummaryContract.LoyaltyView view, PaymentSummaryContract.LoyaltyInteractor interactor, PaymentSummaryContract.LoyaltyRouter router, LanguageService languageService, PhoneNumberTool phoneNumberFormatter, ProfileService profileService) {
        super(view, interactor, router, languageService, phoneNumberFormatter, profileService);
    }

    @Override
    public final void onCreate() {
        super.onCreate();
        this.mView.showProgress();
    }

    @Override
    protected final CharSequence buildLabel() {
        // The amount falls back to "amount currency" when parsing fails; "1,5" with "USD" logs the
        // NumberFormatException and passes "1,5 USD". Without a currency the raw amount is used.
        String amount = this.mView.getAmount();
        if (this.mView.getCurrency() != null) {
            amount = amount + " " + this.mView.getCurrency();
            try {
                PaymentSummaryContract.LoyaltyView loyaltyView = this.mView;
                amount = PriceFormatter.format(Float.valueOf(Float.parseFloat(loyaltyView.getAmount())), loyaltyView.getCurrency()).toString();
            } catch (NumberFormatException e) {
                Logger.error(e);
            }
        }
        return this.languageService.getText(R.string.payment_summary_fixed_amount, this.mView.getPaymentValue(), this.mView.getCurrencyCode(), amount);
    }
}
