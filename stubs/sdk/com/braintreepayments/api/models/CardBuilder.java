// Stand-in for the card processor's client SDK (a payment service, not rebuilt): the card details to
// tokenize.
package com.braintreepayments.api.models;

public class CardBuilder {
    String cardNumber;
    String expirationMonth;
    String expirationYear;
    String cvv;
    String cardholderName;

    public CardBuilder cardNumber(String number) {
        cardNumber = number;
        return this;
    }

    public CardBuilder expirationMonth(String month) {
        expirationMonth = month;
        return this;
    }

    public CardBuilder expirationYear(String year) {
        expirationYear = year;
        return this;
    }

    public CardBuilder cvv(String cvv) {
        this.cvv = cvv;
        return this;
    }

    public CardBuilder cardholderName(String name) {
        cardholderName = name;
        return this;
    }

    public String getCardNumber() {
        return cardNumber;
    }
}
