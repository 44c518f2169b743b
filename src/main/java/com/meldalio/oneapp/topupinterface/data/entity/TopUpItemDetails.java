/*
 * Common top-up record shared by the history details types: target number and label, money paid
 * and received, the payment method used, validity and a transaction ID. TopUpHistoryItemDetails
 * extends it and reads targetPhoneNumber directly.
 */
package com.meldalio.oneapp.topupinterface.data.entity;

import com.meldalio.oneapp.core.data.entity.Money;
import com.meldalio.oneapp.topupinterface.data.entity.offer.Validity;

/**
 * TopUpItems are objects which have link to PaymentMethod
 */
public class TopUpItemDetails {

    protected String id;

    /**
     * Public, unlike the other fields; TopUpHistoryItemDetails.getPhoneNumber returns it directly.
     */
    public String targetPhoneNumber;

    protected String targetLabel;

    protected Money paid;

    protected Money received;

    /**
     * Carries the full PaymentMethod, including its Status, so a detail screen can show why a
     * stored card is not usable.
     */
    protected PaymentMethod paymentMethod;

    protected Validity validity;

    protected String transactionId;

    public String getId() {
        return id;
    }

    public String getTargetPhoneNumber() {
        return targetPhoneNumber;
    }

    public String getTargetLabel() {
        return targetLabel;
    }

    public Money getPaid() {
        return paid;
    }

    public Money getReceived() {
        return received;
    }

    public PaymentMethod getPaymentMethod() {
        return paymentMethod;
    }

    public Validity getValidity() {
        return validity;
    }

    public String getTransactionId() {
        return transactionId;
    }
}
