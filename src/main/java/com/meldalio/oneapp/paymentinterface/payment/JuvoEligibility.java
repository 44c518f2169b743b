/*
 * Read-only result holding a status, a reason and an optional credit score. No setter or
 * constructor sets these fields, so they are filled only by deserialization, with the status
 * strings mapped to the six enum values through SerializedName.
 */
package com.meldalio.oneapp.paymentinterface.payment;

import java.io.Serializable;

import com.google.gson.annotations.SerializedName;

public class JuvoEligibility implements Serializable {
    /**
     * Boxed Float, so the score can be absent and getCreditScore may return null.
     */
    private Float creditScore;
    private String reason;
    private Status status;

    public Status getStatus() {
        return this.status;
    }

    public String getReason() {
        return this.reason;
    }

    public Float getCreditScore() {
        return this.creditScore;
    }

    public enum Status {
        @SerializedName(value = "active")
        ACTIVE,
        @SerializedName(value = "inactive")
        INACTIVE,
        @SerializedName(value = "suspended")
        SUSPENDED,
        @SerializedName(value = "pending")
        PENDING,
        @SerializedName(value = "expired")
        EXPIRED,
        @SerializedName(value = "unknown")
        UNKNOWN
    }
}
