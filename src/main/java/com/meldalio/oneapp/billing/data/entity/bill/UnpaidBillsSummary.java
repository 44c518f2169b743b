/*
 * Holds the unpaid bills' count, their total cost and the bills themselves, and exposes those
 * bills as IBill items for the billing interface.
 */
package com.meldalio.oneapp.billing.data.entity.bill;

import com.meldalio.oneapp.billinginterface.data.entity.bill.IUnpaidBillsSummary;
import com.meldalio.oneapp.core.data.entity.Price;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import app.core.IBill;

/**
 * The count and total of the unpaid bills (the dashboard bill card's summary).
 */
public class UnpaidBillsSummary implements IUnpaidBillsSummary, Serializable {
    protected int count;
    protected Price cost;
    protected List<Bill> bills;

    @Override
    public int getCount() {
        return count;
    }

    @Override
    public Price getCost() {
        return cost;
    }

    public List<Bill> getBills() {
        return bills;
    }

    @Override
    public List<IBill> getIBillItems() {
        // A null list gives an empty list, and each call returns a fresh copy, so a caller's
        // changes never reach bills.
        return bills == null ? new ArrayList<>() : new ArrayList<>(bills);
    }
}
