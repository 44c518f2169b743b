/*
 * Bill lifecycle states; Gson maps each one from the lower-camel JSON string in its annotation.
 */
package com.meldalio.oneapp.billing.data.entity.bill;

import com.google.gson.annotations.SerializedName;

public enum BillStates {
    @SerializedName("sent") STATE_SENT,
    @SerializedName("partiallyPaid") STATE_PARTIALLY,
    @SerializedName("settled") STATE_SETTLED,
    @SerializedName("inProcessing") STATE_IN_PROCESSING
}
