/*
 * Mutable model of a purchasable top-up offer that also carries an optional voucher. The getters
 * derive display values from price, priceReceived and validity, and they tolerate a missing
 * validity by returning null or 0. Labels are built with PriceFormatter, while copyValues lets one
 * offer take on another's core data.
 */
package com.meldalio.oneapp.topupinterface.data.entity.offer;

import com.meldalio.oneapp.core.data.entity.Price;

import app.core.PriceFormatter;

import org.joda.time.DateTime;

public class TopUpOffer {

    protected String id;

    protected String name;

    protected String description;

    protected String priceType;

    protected boolean preselected;

    protected Price price;

    protected Price priceReceived;

    protected Validity validity;

    protected Object voucherObj;

    protected String voucherCode;

    /**
     * Only sets the ID and leaves every other field null or false, so the null-guarded getters
     * matter for offers built this way.
     */
    public TopUpOffer(String id) {
        this.id = id;
    }

    public TopUpOffer(String id, String name, String description, boolean preselected, Price price, Price priceReceived, Validity validity) {
        this.id = id;
        this.name = name;
        this.description = description;
        this.preselected = preselected;
        this.price = price;
        this.priceReceived = priceReceived;
        this.validity = validity;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getDescription() {
        return description;
    }

    public boolean isPreselected() {
        return preselected;
    }

    public DateTime getValidUntil() {
        if (validity == null) {
            return null;
        }
        return validity.getValidUntil();
    }

    public Validity getValidity() {
        return validity;
    }

    /**
     * Same value as getPrice; it is only another name for it.
     */
    public Price getTotalAmountPaid() {
        return getPrice();
    }

    /**
     * Returns the formatted label, not a Price, unlike getTotalAmountPaid.
     */
    public String getTotalAmountReceived() {
        return getPriceReceivedLabel();
    }

    /**
     * Lower-cases the type's toString, and returns null when there is no validity or no type.
     */
    public String getValidityType() {
        if (validity != null && validity.getType() != null) {
            return validity.getType().toString().toLowerCase();
        }
        return null;
    }

    /**
     * 0 stands for both "no validity" and "no duration" (see Validity.getTimePeriod).
     */
    public int getValidityTimePeriod() {
        if (validity == null) {
            return 0;
        }
        return validity.getTimePeriod();
    }

    public void setValidity(Validity validity) {
        this.validity = validity;
    }

    public Price getPrice() {
        return price;
    }

    public Price getPriceReceived() {
        return priceReceived;
    }

    /**
     * Never null: falls back to Price.createDefault when no price is set.
     */
    public Price getLabelPrice() {
        return price == null ? Price.createDefault() : price;
    }

    public String getPriceLabel() {
        return PriceFormatter.format(price).toString();
    }

    public void setPriceReceived(Price priceReceived) {
        this.priceReceived = priceReceived;
    }

    public void setPrice(Price price) {
        this.price = price;
    }

    public void setVoucherObj(Object voucherObj) {
        this.voucherObj = voucherObj;
    }

    public Object getVoucherObj() {
        return voucherObj;
    }

    public void setVoucherCode(String voucherCode) {
        this.voucherCode = voucherCode;
    }

    public String getVoucherCode() {
        return voucherCode;
    }

    public String getPriceReceivedLabel() {
        return PriceFormatter.format(priceReceived).toString();
    }

    public String getPriceType() {
        return priceType;
    }

    /**
     * The currency code takes precedence over priceType. For example, a price in "EUR" with
     * priceType "loyalty" returns false from the first branch, while a currency of "POINTS"
     * returns true. priceType is checked only when the code is missing or empty.
     */
    public boolean isLoyaltyPriceType() {

        if (price != null && price.getCurrencyCode() != null && !price.getCurrencyCode().isEmpty()) {
            return price.getCurrencyCode().equalsIgnoreCase("points");
        }
        if (priceType != null && !priceType.isEmpty()) {
            return priceType.equalsIgnoreCase("loyalty");
        }
        return false;
    }

    public boolean isVoucher() {
        // Exact, case-sensitive match on the ID, so "voucher" does not count.
        return id != null && id.equals("VOUCHER");
    }

    /**
     * Shallow copy: Price and Validity objects become shared between both offers. voucherObj and
     * voucherCode are not copied, and a null argument throws NullPointerException.
     */
    public void copyValues(TopUpOffer cOffer) {
        this.id = cOffer.id;
        this.name = cOffer.name;
        this.description = cOffer.description;
        this.preselected = cOffer.preselected;
        this.price = cOffer.price;
        this.priceReceived = cOffer.priceReceived;
        this.validity = cOffer.validity;
        this.priceType = cOffer.priceType;
    }
}
