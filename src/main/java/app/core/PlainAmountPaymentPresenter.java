/*
 * Summary presenter variant whose label holds only the formatted amount and which has no body
 * text. After the base onCreate it also shows progress.
 */
package app.core;

public final class PlainAmountPaymentPresenter extends PaymentMethodPresenter {
    public PlainAmountPaymentPresenter(PaymentSummaryContract.LoyaltyView view, PaymentSummaryContract.LoyaltyInteractor interactor, PaymentSummaryContract.LoyaltyRouter router, LanguageService languageService, PhoneNumberTool phoneNumberFormatter, ProfileService profileService) {
        super(view, interactor, router, languageService, phoneNumberFormatter, profileService);
    }

    @Override
    public final void onCreate() {
        super.onCreate();
        this.mView.showProgress();
    }

    @Override
    protected final CharSequence buildLabel() {
        // With a currency, the amount becomes PriceFormatter output, or "amount currency" with a
        // logged error when parsing fails; "x" and "EUR" give "x EUR".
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
        return this.languageService.getText(R.string.payment_summary_plain_amount, amount);
    }
}
