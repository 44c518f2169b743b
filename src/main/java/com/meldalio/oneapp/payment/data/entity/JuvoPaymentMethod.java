/*
 * Describes a payment method that carries a loan price and a service-fee price, together with an
 * id, name, points, a status, preselection and fulfilment flags, a reason and a validity window.
 * No constructor or setters are declared, so the private fields are filled by Gson from JSON and
 * read through getters.
 */
package com.meldalio.oneapp.payment.data.entity;

import com.meldalio.oneapp.core.data.entity.Price;

import com.google.gson.annotations.SerializedName;
import app.core.TopUpValidity;

import org.joda.time.DateTime;

public class JuvoPaymentMethod {

    private String id;
    private String name;
    private Float points;
    Price loan;
    Price serviceFee;
    private Status status; //active, inactive, pending
    private boolean preselected;
    private boolean isFulFilled;
    private String reason;
    protected TopUpValidity validFor;

    //region getters
    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public Float getPoints() {
        return points;
    }

    public Price getLoan() {
        return loan;
    }

    public Price getServiceFee() {
        return serviceFee;
    }

    public Status getStatus() {
        return status;
    }

    public boolean isPreselected() {
        return preselected;
    }

    public boolean isFulfilled() {
        return isFulFilled;
    }

    public String getReason() {
        return reason;
    }

    /**
     * The payback deadline is the validity window's end date; when no window was given this
     * returns null rather than throwing.
     */
    public DateTime getPaybackUntil() {
        return validFor == null ? null : validFor.getValidUntil();
    }
    //endregion

    public enum Status {
        /**
         * Gson reads and writes each constant as the lowercase string named here, and a JSON value
         * matching none of the three leaves the status null.
         */
        @SerializedName("active")
        ACTIVE,

        @SerializedName("inactive")
        INACTIVE,

        @SerializedName("pending")
        PENDING
    }
}
