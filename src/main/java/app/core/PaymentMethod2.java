package app.core;

import com.google.gson.annotations.SerializedName;

/**
 * The SerializedName values are the JSON text of each constant, so editing one changes the accepted
 * input.
 */
public enum PaymentMethod2 {
    @SerializedName("CompanyBill")
    COMPANY_BILL,
    @SerializedName("AdminApproval")
    ADMIN_APPROVAL,
    @SerializedName("UpfrontPayment")
    UPFRONT_PAYMENT,
    UNKNOWN
}
