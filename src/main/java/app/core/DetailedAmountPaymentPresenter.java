/*
 * Summary presenter variant that labels the payment with a formatted amount and the payment value,
 * and also supplies body text. It reuses the base onCreate flow and then shows progress.
 */
package app.core;

public final class DetailedAmountPaymentPresenter extends PaymentMethodPresenter {
    public DetailedAmountPaymentPresenter(PaymentSummaryContract.LoyaltyView view, PaymentSummaryContract.LoyaltyInteractor interactor, PaymentSummaryContract.LoyaltyRouter router, LanguageService languageService, PhoneNumberTool phoneNumberFormatter, ProfileService profileService) {
        super(view, interactor, router, languageService, phoneNumberFormatter, profileService);
    }

    @Override
    public final void onCreate() {
        super.onCreate();
        this.mView.showProgress();
    }

    @Override
    protected final CharSequence buildLabel() {
        // Starts from the raw amount. With a currency the fallback becomes "amount currency",
        // which PriceFormatter output replaces when the amount parses; "abc" with "EUR" yields
        // "abc EUR" and a logged error.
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
        return this.languageService.getText(R.string.payment_summary_detailed_amount, amount, this.mView.getPaymentValue());
    }

    @Override
    protected final CharSequence buildSubtitle() {
        // Overrides the base null subtitle, so setBody receives this text.
        return this.languageService.getText(R.string.payment_summary_detailed_subtitle, this.mView.getPaymentValue());
    }
}
