package com.meldalio.oneapp.core.data.entity;

import java.io.Serializable;

import app.core.PriceFormatter;

/**
 * A price: the amount and its currency code ("points" for loyalty offers).
 */
public class Price implements Serializable {

    private Double amount;

    private String currencyCode;

    public Price() {
    }

    public Price(String currencyCode, Double amount) {
        this.currencyCode = currencyCode;
        this.amount = amount;
    }

    /**
     * A price with no amount and no currency (it formats as an empty text).
     */
    public static Price createDefault() {
        return new Price();
    }

    public Double getAmount() {
        return amount;
    }

    public String getCurrencyCode() {
        return currencyCode;
    }

    public boolean isFree() {
        return amount == null || amount == 0d;
    }

    public CharSequence format() {
        return PriceFormatter.format(amount, currencyCode);
    }

    public Money toMoney() {
        return new Money(amount == null ? 0d : amount, currencyCode);
    }
}
