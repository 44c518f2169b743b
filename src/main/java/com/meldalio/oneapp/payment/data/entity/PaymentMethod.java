package com.meldalio.oneapp.payment.data.entity;

import com.google.gson.annotations.SerializedName;
import com.meldalio.oneapp.core.data.entity.Price;

/**
 * A way to pay a top-up (a card, an account, a wallet) as the backend lists it for the payer: its
 * status, and the most it may pay at once (null when it has no limit).
 */
public class PaymentMethod {

    public enum Status {
        @SerializedName("active")
        ACTIVE,
        @SerializedName("inactive")
        INACTIVE
    }

    @SerializedName("id")
    protected String id;
    @SerializedName("name")
    protected String name;
    @SerializedName("description")
    protected String description;
    @SerializedName("status")
    protected Status status;
    @SerializedName("maxLimit")
    protected Price maxLimit;

    public PaymentMethod() {
    }

    public PaymentMethod(String id, String name, String description, Status status, Price maxLimit) {
        this.id = id;
        this.name = name;
        this.description = description;
        this.status = status;
        this.maxLimit = maxLimit;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getDescription() {
        return description;
    }

    public Status getStatus() {
        return status;
    }

    public Price getMaxLimit() {
        return maxLimit;
    }
}
