/*
 * Value holder for the result of the top-up form, built by
 * TopupPaymentPresenter.getPaymentFormState. The email and VAT text are each null when that field
 * is hidden. The boolean is the combined VAT flag.
 */
package app.core;

public final class PaymentFormState {
    protected String companyVat;
    protected String emailAddress;
    protected boolean vatEnabled;

    public PaymentFormState(String emailAddress, String companyVat, boolean vatEnabled) {
        this.emailAddress = emailAddress;
        this.companyVat = companyVat;
        this.vatEnabled = vatEnabled;
    }

    public final String getEmailAddress() {
        return this.emailAddress;
    }

    public final String getCompanyVat() {
        return this.companyVat;
    }

    public final boolean isVatEnabled() {
        return this.vatEnabled;
    }
}
