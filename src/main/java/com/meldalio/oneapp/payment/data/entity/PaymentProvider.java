/*
 * Groups a payment provider's details, its payment details and the list of saved tokenized cards,
 * each with a getter and a setter.
 */
package com.meldalio.oneapp.payment.data.entity;

import java.util.ArrayList;
import java.util.List;

import com.google.gson.annotations.SerializedName;
import app.core.SavedCard;

public class PaymentProvider {

    /**
     * The explicit JSON key ties this field to "tokenizedCards" even if a field-naming policy
     * would otherwise rename it.
     */
    @SerializedName("tokenizedCards")
    private List<SavedCard> tokenizedCards;
    private PaymentProviderDetails paymentProviderDetails;
    private PaymentDetails paymentDetails;

    public PaymentProviderDetails getPaymentProviderDetails() {
        return paymentProviderDetails;
    }

    public void setPaymentProviderDetails(PaymentProviderDetails paymentProviderDetails) {
        this.paymentProviderDetails = paymentProviderDetails;
    }

    /**
     * A null list becomes a new empty list on each call, so callers can iterate without a null
     * check. Items added to that returned list are not kept; setTokenizedCards stores a list.
     */
    public List<SavedCard> getTokenizedCards() {
        return tokenizedCards == null ? new ArrayList<>() : tokenizedCards;
    }

    public void setTokenizedCards(List<SavedCard> tokenizedCards) {
        this.tokenizedCards = tokenizedCards;
    }

    public PaymentDetails getPaymentDetails() {
        return paymentDetails;
    }

    public void setPaymentDetails(PaymentDetails paymentDetails) {
        this.paymentDetails = paymentDetails;
    }
}
