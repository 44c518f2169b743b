package com.meldalio.oneapp.billing.data.entity;

import com.meldalio.oneapp.core.data.entity.Money;

import java.io.Serializable;

/**
 * The billed total of one month (the statistics chart's bar).
 */
public class BillingMonth implements Serializable {
    protected int year;
    protected int month;
    protected Money amount;

    public int getYear() {
        return year;
    }

    public int getMonth() {
        return month;
    }

    public Money getAmount() {
        return amount;
    }
}
