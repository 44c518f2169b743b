// Stand-in for the card processor's client SDK (a payment service, not rebuilt): the one-time reference
// of a tokenized card, with its brand and last digits.
package com.braintreepayments.api.models;

public class CardNonce extends PaymentMethodNonce {
    protected String mCardType;
    protected String mLastTwo;
    protected String mLastFour;

    public CardNonce(String nonce, String cardType, String lastFour) {
        mNonce = nonce;
        mCardType = cardType;
        mLastFour = lastFour;
        mLastTwo = lastFour.length() > 2 ? lastFour.substring(lastFour.length() - 2) : lastFour;
        mDescription = "ending in " + mLastTwo;
    }

    public String getCardType() {
        return mCardType;
    }

    public String getLastTwo() {
        return mLastTwo;
    }

    public String getLastFour() {
        return mLastFour;
    }

    @Override
    public String getTypeLabel() {
        return mCardType;
    }
}
