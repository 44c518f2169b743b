/*
 * Holds an immutable postal address made of country, city, postcode, street number and street
 * name. The constructor sets each field once and getters read them. It is Serializable so it can
 * travel inside a Payee, which a serialized PaymentWithBankTransfer in turn holds.
 */
package com.meldalio.oneapp.payment.data.entity;

import java.io.Serializable;

public class Address implements Serializable {

    private final String country;
    private final String city;
    private final String postcode;
    private final String streetNumber;
    private final String streetName;

    public Address(String country, String city, String postcode, String streetNumber, String streetName) {
        this.country = country;
        this.city = city;
        this.postcode = postcode;
        this.streetNumber = streetNumber;
        this.streetName = streetName;
    }

    public String getCountry() {
        return country;
    }

    public String getCity() {
        return city;
    }

    public String getPostcode() {
        return postcode;
    }

    public String getStreetNumber() {
        return streetNumber;
    }

    public String getStreetName() {
        return streetName;
    }
}
