package app.core;

/**
 * Snapshot of the top-up form. Email and VAT are null when their fields were hidden, and
 * vatEnabled needs both the setting and a valid VAT.
 */
public final class PaymentFormState {
    protected String companyVat;
    protected String emailAddress;
    protected boolean vatEnabled;

    public PaymentFormState(String str, String str2, boolean z) {
        this.emailAddress = str;
        this.companyVat = str2;
        this.vatEnabled = z;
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
