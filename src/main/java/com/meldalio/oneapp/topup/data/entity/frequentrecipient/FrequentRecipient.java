/*
 * Read-only record of a recipient's phone number, product ID and a nullable day count; this class
 * gives its fields no setters.
 */
package com.meldalio.oneapp.topup.data.entity.frequentrecipient;

public class FrequentRecipient {

    protected String phoneNumber;

    protected String productId;

    protected Integer daysUntilExpires;

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public String getProductId() {
        return productId;
    }

    public Integer getDaysUntilExpires() {
        return daysUntilExpires;
    }
}
