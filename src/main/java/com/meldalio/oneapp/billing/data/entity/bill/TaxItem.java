/*
 * Holds one tax line: its category, the rate as a float, and the tax amount it adds to the bill.
 */
package com.meldalio.oneapp.billing.data.entity.bill;

import com.meldalio.oneapp.core.data.entity.Money;

import java.io.Serializable;

/** One tax line of a bill. */
public class TaxItem implements Serializable {
    protected String taxCategory;
    protected float taxRate;
    protected Money taxAmount;

    public String getTaxCategory() {
        return taxCategory;
    }

    public float getTaxRate() {
        return taxRate;
    }

    public Money getTaxAmount() {
        return taxAmount;
    }
}
