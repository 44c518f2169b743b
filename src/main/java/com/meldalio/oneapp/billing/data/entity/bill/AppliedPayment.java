/*
 * Holds one payment's date, as a string, and the amount applied to the bill.
 */
package com.meldalio.oneapp.billing.data.entity.bill;

import com.meldalio.oneapp.core.data.entity.Money;

import java.io.Serializable;

/** A payment booked against a bill. */
public class AppliedPayment implements Serializable {
    protected String date;
    protected Money appliedAmount;

    public String getDate() {
        return date;
    }

    public Money getAppliedAmount() {
        return appliedAmount;
    }
}
