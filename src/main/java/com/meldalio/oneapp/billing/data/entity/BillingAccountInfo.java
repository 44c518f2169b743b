package com.meldalio.oneapp.billing.data.entity;

import com.meldalio.oneapp.core.data.entity.Money;

import java.io.Serializable;
import java.util.List;

import app.core.PayableItem;

/**
 * Response holding a total balance and the billing accounts behind it. Neither field has a
 * default, so either may be null.
 */
public class BillingAccountInfo implements Serializable {

    /**
     * Aggregate balance amount
     */
    protected Money aggregateBalance;

    /**
     * List of billingAccount
     */
    protected List<BillingAccountData> billingAccounts;

    public Money getAggregateBalance() {
        return aggregateBalance;
    }

    /**
     * Get billingAccount list
     * @return billing Account List
     */
    public List<BillingAccountData> getBillingAccounts() {
        // Returns the held list itself, not a copy, so changes made by callers show up here.
        return billingAccounts;
    }

    /**
     * A single Billing Account
     */
    public static class BillingAccountData implements PayableItem, Serializable {
        /**
         * ID
         */
        protected String id;
        /**
         * Display name
         */
        protected String name;
        /**
         * Display label
         */
        protected String label;
        /**
         * Amount due
         */
        protected Money amountDue;
        /**
         * due days
         */
        protected int dueDays;

        /**
         * @inheritDoc
         */
        @Override
        public String getId() {
            return id;
        }

        /**
         * @inheritDoc
         */
        @Override
        public String getLabel() {
            return label;
        }

        /**
         * @inheritDoc
         */
        @Override
        public Money getAmountDue() {
            return amountDue;
        }

        /**
         * @inheritDoc
         */
        @Override
        public void setAmountDue(Money bill) {
            // Replaces the amount due in place; instances stay mutable through PayableItem.
            this.amountDue = bill;
        }

        /**
         * @inheritDoc
         */
        @Override
        public String getName() {
            return name;
        }

        /**
         * @return the # of days the payable is due at
         */
        public int getDueDays() {
            // Zero when the value was never set, since an int cannot be null.
            return dueDays;
        }
    }
}
