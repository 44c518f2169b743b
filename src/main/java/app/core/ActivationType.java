package app.core;

import com.google.gson.annotations.SerializedName;

/** How an add-on offer is activated: at once, after an upfront payment, or after an administrator's approval. */
public enum ActivationType {
    @SerializedName("instant") INSTANT,
    @SerializedName("upfrontPayment") UPFRONT_PAYMENT,
    @SerializedName("adminApproval") ADMIN_APPROVAL,
    @SerializedName("unknown") UNKNOWN
}
