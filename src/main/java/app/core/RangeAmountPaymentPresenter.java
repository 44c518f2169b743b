/*
 * Summary presenter for amount ranges that replaces the whole base onCreate and never calls super.
 * The interactor is not initialised, and method name, label, account number, body, link, info and
 * recurring handling are skipped. Its label shows one or two formatted amounts.
 */
package app.core;

public final class RangeAmountPaymentPresenter extends PaymentMethodPresenter {
    public RangeAmountPaymentPresenter(PaymentSummaryContract.LoyaltyView view, PaymentSummaryContract.LoyaltyInteractor interactor, PaymentSummaryContract.LoyaltyRouter router, LanguageService languageService, PhoneNumberTool phoneNumberFormatter, ProfileService profileService) {
        super(view, interactor, router, languageService, phoneNumberFormatter, profileService);
    }

    @Override
    public final void onCreate() {
        // The raw payment value becomes the price label, without the phone number tool formatting
        // the base class applies.
        String priceLabel = this.mView.getPaymentValue();
        this.mView.setPriceInfo(buildLabel(), priceLabel, this.priceFormatter.getDisplayName(priceLabel));
        if (!(this.mView.getSubtitle() == null || this.mView.getSubtitle().isEmpty())) {
            this.mView.setHint(this.languageService.getText(R.string.payment_summary_subtitle, this.mView.getSubtitle()));
        }
        this.mView.setResultStatus(PaymentSummaryContract.ResultStatus.SUCCESS);
        if (this.mView.getLoyaltyPointsWrapper() != null && this.mView.getLoyaltyPointsWrapper().getLoyaltyPoints() != null && this.mView.getLoyaltyPointsWrapper().getLoyaltyPoints().size() != 0) {
            this.mView.setLoyaltyPoints(this.mView.getLoyaltyPointsWrapper().getLoyaltyPoints());
        }
    }

    @Override
    protected final CharSequence buildLabel() {
        // Each amount is formatted with its own currency and falls back to "value currency" when
        // parsing fails.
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
        String secondaryAmount = this.mView.getSecondaryValue();
        // A secondary value without a secondary currency stays the raw value and still counts as
        // present.
        if (secondaryAmount != null && this.mView.getSecondaryCurrency() != null) {
            secondaryAmount = secondaryAmount + " " + this.mView.getSecondaryCurrency();
            try {
                PaymentSummaryContract.LoyaltyView loyaltyView = this.mView;
                secondaryAmount = PriceFormatter.format(Float.valueOf(Float.parseFloat(loyaltyView.getSecondaryValue())), loyaltyView.getSecondaryCurrency()).toString();
            } catch (NumberFormatException e2) {
                Logger.error(e2);
            }
        }
        // Example: amount "5" with "EUR" and secondary "20" with "EUR" use the both-amounts
        // template, while a null secondary uses the single-amount template.
        if (!(amount == null || amount.isEmpty()) && !(secondaryAmount == null || secondaryAmount.isEmpty())) {
            return this.languageService.getText(R.string.payment_summary_range_both_amounts, this.mView.getPaymentValue(), amount, secondaryAmount);
        }
        if (!(amount == null || amount.isEmpty()) && (secondaryAmount == null || secondaryAmount.isEmpty())) {
            return this.languageService.getText(R.string.payment_summary_range_single_amount, this.mView.getPaymentValue(), amount);
        }
        // Reached when the primary amount is null or empty, even if a secondary amount exists;
        // setPriceInfo then receives a null title.
        return null;
    }
}
