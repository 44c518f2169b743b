package app.core;

/**
 * The JsonName values are the JSON text of each constant, so editing one changes the accepted
 * input.
 */
public enum PaymentMethod2 {
    @JsonName(value = "CompanyBill")
    COMPANY_BILL,
    @JsonName(value = "AdminApproval")
    ADMIN_APPROVAL,
    @JsonName(value = "UpfrontPayment")
    UPFRONT_PAYMENT,
    UNKNOWN
}
