/*
 * Adapts a SavedCard to the PaymentCardInfo view that PaymentMethodRequestWrapper reads. It adds
 * the save-for-future and new-card flags fixed at construction, plus a CVV nonce and a billing
 * address set later. Detail getters walk the card, its details and the value with null checks,
 * returning null if any is missing, while the id and one-time reference getters read the card
 * directly.
 */
package com.meldalio.oneapp.payment.data.entity;

import app.core.BillingAddress;
import app.core.PaymentCardInfo;
import app.core.SavedCard;

public class TokenizedCardResult implements PaymentCardInfo {

    private final SavedCard mTokenizedCard;
    private final boolean mSaveForFuturePayment;
    private final boolean mNewCard;
    private String mCvvNonce;
    private BillingAddress mBrainTreeBillingAddress;

    public TokenizedCardResult(SavedCard tokenizedCard, boolean saveForFuturePayment, boolean isNewCard) {
        this.mTokenizedCard = tokenizedCard;
        this.mSaveForFuturePayment = saveForFuturePayment;
        this.mNewCard = isNewCard;
    }


    @Override
    public String getCountryOfIssuance() {
        // Gives null when the card, its details or the country is missing; otherwise gives the
        // country string.
        return mTokenizedCard != null && mTokenizedCard.getDetails() != null && mTokenizedCard.getDetails().getCountryOfIssuance() != null ? mTokenizedCard.getDetails().getCountryOfIssuance() : null;
    }

    @Override
    public String getId() {
        // Requires a non-null card, as do getOneTimeUseReference and getStoredPaymentMethodId,
        // since none of them checks it.
        return mTokenizedCard.getId();
    }

    @Override
    public String getOneTimeUseReference() {
        return mTokenizedCard.getOneTimeUseReference();
    }

    /**
     * Returns the same value as getId, the saved card's id.
     */
    public String getStoredPaymentMethodId() {
        return mTokenizedCard.getId();
    }

    @Override
    public boolean isSaveForFuturePayment() {
        return mSaveForFuturePayment;
    }

    @Override
    public boolean isNewCard() {
        return mNewCard;
    }

    @Override
    public String getBrand() {
        // The brand value is converted with toString, and a missing card, details or brand yields
        // null.
        return mTokenizedCard != null && mTokenizedCard.getDetails() != null && mTokenizedCard.getDetails().getBrand() != null ? mTokenizedCard.getDetails().getBrand().toString() : null;
    }

    @Override
    public String getType() {
        return mTokenizedCard != null && mTokenizedCard.getDetails() != null && mTokenizedCard.getDetails().getType() != null ? mTokenizedCard.getDetails().getType() : null;
    }

    @Override
    public String getIssuingBank() {
        return mTokenizedCard != null && mTokenizedCard.getDetails() != null && mTokenizedCard.getDetails().getIssuingBank() != null ? mTokenizedCard.getDetails().getIssuingBank() : null;
    }

    /**
     * The CVV nonce stays null until this is called, so getCvvNonce returns null for a result that
     * never received one.
     */
    public void setCvvNonce(final String cvvNonce) {
        this.mCvvNonce = cvvNonce;
    }

    @Override
    public String getCvvNonce() {
        return mCvvNonce;
    }

    @Override
    public BillingAddress getBrainTreeBillingAddress() {
        // When no address is set, each call returns a new empty BillingAddress, so changes made to
        // it are not kept; setBrainTreeBillingAddress stores one.
        return mBrainTreeBillingAddress == null ? new BillingAddress() : mBrainTreeBillingAddress;
    }

    public void setBrainTreeBillingAddress(BillingAddress billingAddress) {
        this.mBrainTreeBillingAddress = billingAddress;
    }
}
