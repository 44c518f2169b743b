package com.meldalio.oneapp.billinginterface.data.entity.bill;

import com.meldalio.oneapp.core.data.entity.Price;

import java.util.List;

import app.core.IBill;

/**
 * Count, total cost and item list of unpaid bills, as delivered by IBillingModelStream.
 */
public interface IUnpaidBillsSummary {

    /**
     * Get the count of unpaid bill.
     * @return unpaid bill count
     */
    int getCount();

    /**
     * Get the cost of the unpaid bill
     * @return cost
     */
    Price getCost();

    List<IBill> getIBillItems();
}
