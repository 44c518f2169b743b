/*
 * Mutable holder for a billing address made of nine string fields. Each field has a getter and a
 * setter that returns the same instance, so calls can be chained, and the class is Serializable so
 * it can travel in a Bundle or Intent extra.
 */
package com.meldalio.oneapp.paymentinterface.data;

import java.io.Serializable;

/**
 * Every field starts null and no setter checks its input, so any field may be null or empty when
 * read. Nothing here requires a particular field to be set.
 */
public class BrainTreeBillingAddress implements Serializable {
    private String city;
    private String country;
    private String email;
    private String extendedAddress;
    private String firstName;
    private String lastName;
    private String phoneNumber;
    private String postalCode;
    private String streetAddress;

    public String getFirstName() {
        return this.firstName;
    }

    /**
     * Returning this lets an address be built in one expression, for example new
     * BrainTreeBillingAddress().setFirstName(a).setCity(b).setPostalCode(c), which leaves the
     * other six fields null.
     */
    public BrainTreeBillingAddress setFirstName(String firstName) {
        this.firstName = firstName;
        return this;
    }

    public String getLastName() {
        return this.lastName;
    }

    public BrainTreeBillingAddress setLastName(String lastName) {
        this.lastName = lastName;
        return this;
    }

    public String getStreetAddress() {
        return this.streetAddress;
    }

    public BrainTreeBillingAddress setStreetAddress(String streetAddress) {
        this.streetAddress = streetAddress;
        return this;
    }

    public String getExtendedAddress() {
        return this.extendedAddress;
    }

    public BrainTreeBillingAddress setExtendedAddress(String extendedAddress) {
        this.extendedAddress = extendedAddress;
        return this;
    }

    public String getCity() {
        return this.city;
    }

    public BrainTreeBillingAddress setCity(String city) {
        this.city = city;
        return this;
    }

    public String getCountry() {
        return this.country;
    }

    public BrainTreeBillingAddress setCountry(String country) {
        this.country = country;
        return this;
    }

    public String getPostalCode() {
        return this.postalCode;
    }

    public BrainTreeBillingAddress setPostalCode(String postalCode) {
        this.postalCode = postalCode;
        return this;
    }

    public String getPhoneNumber() {
        return this.phoneNumber;
    }

    public BrainTreeBillingAddress setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
        return this;
    }

    public String getEmail() {
        return this.email;
    }

    public BrainTreeBillingAddress setEmail(String email) {
        this.email = email;
        return this;
    }
}
