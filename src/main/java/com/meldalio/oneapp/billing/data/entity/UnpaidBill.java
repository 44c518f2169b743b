package com.meldalio.oneapp.billing.data.entity;

import com.meldalio.oneapp.billing.data.entity.bill.Bill;
import com.meldalio.oneapp.core.data.entity.Money;

import app.core.BillType;

/**
 * A bill of the customer that is not (fully) paid yet, as the unpaid-bills endpoints return it.
 */
public class UnpaidBill extends Bill {

    public UnpaidBill(String name, BillType billType, Money totalAmount) {
        super(name, billType, totalAmount);
    }
}
