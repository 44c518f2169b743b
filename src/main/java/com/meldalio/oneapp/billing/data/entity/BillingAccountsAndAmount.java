/*
 * Holds a billing account's id, name, open amount and its paid bills.
 */
package com.meldalio.oneapp.billing.data.entity;

import com.meldalio.oneapp.billing.data.entity.bill.PaidBill;
import com.meldalio.oneapp.core.data.entity.Money;

import java.io.Serializable;
import java.util.List;

/**
 * A billing account with its open amount and its bills (billingAccounts/).
 */
public class BillingAccountsAndAmount implements Serializable {
    protected String id;
    protected String name;
    protected Money amount;
    /**
     * Paid bills of this account, as PaidBill entries.
     */
    protected List<PaidBill> bills;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public Money getAmount() {
        return amount;
    }

    public List<PaidBill> getBills() {
        return bills;
    }
}
