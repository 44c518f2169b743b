package com.meldalio.oneapp.billing.data.entity.bill;

import com.meldalio.oneapp.core.data.entity.Money;

import java.io.Serializable;
import java.util.List;

/** One page of a bill's itemized lines, and the number of the next page (null on the last). */
public class ItemizedBillResponse implements Serializable {
    protected List<ItemizedBill> itemizedBills;
    protected Integer nextPage;

    public List<ItemizedBill> getItemizedBills() {
        return itemizedBills;
    }

    public Integer getNextPage() {
        return nextPage;
    }

    /** One line of the bill: a call, a message, a charge. */
    public static class ItemizedBill implements Serializable {
        protected String id;
        protected String name;
        protected String date;
        protected Money taxIncludedAmount;
        protected String numOfUnits;
        protected String description;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getDate() {
            return date;
        }

        public Money getTaxIncludedAmount() {
            return taxIncludedAmount;
        }

        public String getNumOfUnits() {
            return numOfUnits;
        }

        public String getDescription() {
            return description;
        }
    }
}
