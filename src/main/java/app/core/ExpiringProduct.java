/*
 * Read-only holder that pairs a phone number with a product id and the number of days left before
 * that product expires.
 */
package app.core;

public final class ExpiringProduct {

    protected String phoneNumber;

    protected String productId;

    /**
     * This is a boxed Integer, so it stays null unless it is assigned.
     */
    protected Integer daysUntilExpires;

    public final String getPhoneNumber() {
        return this.phoneNumber;
    }

    public final String getProductId() {
        return this.productId;
    }

    public final Integer getDaysUntilExpires() {
        return this.daysUntilExpires;
    }
}
