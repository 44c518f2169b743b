package com.meldalio.oneapp.billing.data.entity.bill;

import com.meldalio.oneapp.core.data.entity.Money;

import java.io.Serializable;

/** One rated line (a charge) of a bill. */
public class BillingRate implements Serializable {
    protected String name;
    protected Money amount;

    public String getName() {
        return name;
    }

    public Money getAmount() {
        return amount;
    }
}
