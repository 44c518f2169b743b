/*
 * Holds a billing contact and postal address as plain mutable strings, with no validation and no
 * derived values. Each setter returns the same instance, so one address can be built in a single
 * chained expression. Because it is Serializable, an instance can go through Java serialization,
 * for example as an Intent extra, provided every field stays a String.
 */
package app.core;

import java.io.Serializable;

public class BillingAddress implements Serializable {
    private String firstName;
    private String lastName;
    private String streetAddress;
    private String extendedAddress;
    private String city;
    private String country;
    private String postalCode;
    private String phoneNumber;
    private String email;
    /**
     * The normalized name pair is kept apart from firstName and lastName. No setter here derives
     * one from the other, so whoever fills the address must set both pairs if both are needed.
     */
    private String normalizedFirstName;
    private String normalizedLastName;

    public String getFirstName() {
        return firstName;
    }

    /**
     * Returns this rather than void so that calls chain, e.g. new
     * BillingAddress().setFirstName(a).setLastName(b). A null argument is stored as given.
     */
    public BillingAddress setFirstName(String firstName) {
        this.firstName = firstName;
        return this;
    }

    public String getLastName() {
        return lastName;
    }

    public BillingAddress setLastName(String lastName) {
        this.lastName = lastName;
        return this;
    }

    public String getStreetAddress() {
        return streetAddress;
    }

    public BillingAddress setStreetAddress(String streetAddress) {
        this.streetAddress = streetAddress;
        return this;
    }

    public String getExtendedAddress() {
        return extendedAddress;
    }

    public BillingAddress setExtendedAddress(String extendedAddress) {
        this.extendedAddress = extendedAddress;
        return this;
    }

    public String getCity() {
        return city;
    }

    public BillingAddress setCity(String city) {
        this.city = city;
        return this;
    }

    public String getCountry() {
        return country;
    }

    public BillingAddress setCountry(String country) {
        this.country = country;
        return this;
    }

    public String getPostalCode() {
        return postalCode;
    }

    public BillingAddress setPostalCode(String postalCode) {
        this.postalCode = postalCode;
        return this;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public BillingAddress setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
        return this;
    }

    public String getEmail() {
        return email;
    }

    public BillingAddress setEmail(String email) {
        this.email = email;
        return this;
    }

    public String getNormalizedFirstName() {
        return normalizedFirstName;
    }

    /**
     * Stored independently of firstName, so a later change to the first name leaves this value
     * unchanged.
     */
    public BillingAddress setNormalizedFirstName(String normalizedFirstName) {
        this.normalizedFirstName = normalizedFirstName;
        return this;
    }

    public String getNormalizedLastName() {
        return normalizedLastName;
    }

    public BillingAddress setNormalizedLastName(String normalizedLastName) {
        this.normalizedLastName = normalizedLastName;
        return this;
    }
}
