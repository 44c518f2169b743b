/*
 * Holds one billing account's id and balance, its unsettled bills as a flat list, and its settled
 * bills grouped by bill cycle.
 */
package com.meldalio.oneapp.billing.data.entity;

import com.meldalio.oneapp.billing.data.entity.bill.DetailedBill;
import com.meldalio.oneapp.core.data.entity.Money;

import java.io.Serializable;
import java.util.List;

/**
 * The balance of one billing account and its settled and unsettled bills.
 */
public class BalanceAccountResponse implements Serializable {
    protected String billingAccountId;
    protected Money balance;
    protected List<DetailedBill> unsettledBills;
    /**
     * One entry per bill cycle, each carrying its cycle name and that cycle's bills.
     */
    protected List<SettledBill> settledBills;

    public String getBillingAccountId() {
        return billingAccountId;
    }

    public Money getBalance() {
        return balance;
    }

    public List<DetailedBill> getUnsettledBills() {
        return unsettledBills;
    }

    public List<SettledBill> getSettledBills() {
        return settledBills;
    }

    /** The settled bills of one bill cycle. */
    public static class SettledBill implements Serializable {
        /**
         * Name of the bill cycle that groups these bills.
         */
        protected String billCycleName;
        protected List<DetailedBill> bills;

        public String getBillCycleName() {
            return billCycleName;
        }

        public List<DetailedBill> getBills() {
            return bills;
        }
    }
}
