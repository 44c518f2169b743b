/*
 * Holds a payment card's details. It has getters and no setters, so the fields are filled by
 * reflection-based deserialization, and any field absent from the data stays null.
 */
package com.meldalio.oneapp.core.data.entity;

import java.io.Serializable;

/**
 * The details of a payment card as the server sends them (read with Gson).
 */
public class BankCardDetails implements Serializable {

    /**
     * Gson reads a brand name that matches no constant as null, not as UNKNOWN.
     */
    public enum Brand {
        VISA,
        MASTERCARD,
        MAESTRO,
        AMEX,
        UNKNOWN
    }

    private Brand brand;

    /**
     * Only the card's last four digits are held, not the full number.
     */
    private String lastFourDigits;

    private String expirationDate;

    private String name;

    private String description;

    private String type;

    private String issuingBank;

    private String countryOfIssuance;

    public Brand getBrand() {
        return brand;
    }

    public String getLastFourDigits() {
        return lastFourDigits;
    }

    public String getExpirationDate() {
        return expirationDate;
    }

    public String getName() {
        return name;
    }

    public String getDescription() {
        return description;
    }

    public String getType() {
        return type;
    }

    public String getIssuingBank() {
        return issuingBank;
    }

    public String getCountryOfIssuance() {
        return countryOfIssuance;
    }
}
