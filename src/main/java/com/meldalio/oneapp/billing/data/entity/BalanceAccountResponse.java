package com.meldalio.oneapp.billing.data.entity;

import com.meldalio.oneapp.billing.data.entity.bill.Bill;
import com.meldalio.oneapp.core.data.entity.Money;

import java.io.Serializable;
import java.util.List;

/**
 * The balance of one billing account and its settled and unsettled bills.
 */
public class BalanceAccountResponse implements Serializable {
    protected String billingAccountId;
    protected Money balance;
    protected List<Bill> unsettledBills;
    protected List<Bill> settledBills;

    public String getBillingAccountId() {
        return billingAccountId;
    }

    public Money getBalance() {
        return balance;
    }

    public List<Bill> getUnsettledBills() {
        return unsettledBills;
    }

    public List<Bill> getSettledBills() {
        return settledBills;
    }
}
