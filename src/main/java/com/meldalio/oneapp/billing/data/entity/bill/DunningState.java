/*
 * Escalation levels of payment reminders for a bill, which Gson reads from the annotated JSON
 * strings.
 */
package com.meldalio.oneapp.billing.data.entity.bill;

import com.google.gson.annotations.SerializedName;

public enum DunningState {
    @SerializedName("paymentSlip") PAYMENT_SLIP,
    @SerializedName("paySoon") PAY_SOON,
    @SerializedName("payUrgently") PAY_URGENTLY,
    @SerializedName("serviceSuspended") SERVICE_SUSPENDED
}
