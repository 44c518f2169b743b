package com.meldalio.oneapp.paymentinterface.payment;

import java.io.Serializable;

import o.JsonFieldName;

/**
 * Exposes getters only. creditScore is a boxed Float and can be null.
 */
public class JuvoEligibility implements Serializable {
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

    /**
     * Each constant is read from the lower-case JSON value named in its annotation.
     */
    public enum Status {
        @JsonFieldName(value = "active")
        ACTIVE,
        @JsonFieldName(value = "inactive")
        INACTIVE,
        @JsonFieldName(value = "suspended")
        SUSPENDED,
        @JsonFieldName(value = "pending")
        PENDING,
        @JsonFieldName(value = "expired")
        EXPIRED,
        @JsonFieldName(value = "unknown")
        UNKNOWN
    }
}
