package com.meldalio.oneapp.billing.data.entity.bill;

import java.io.Serializable;
import java.util.List;

/** One page of a bill's itemized lines. */
public class ItemizedBillResponse implements Serializable {
    protected int page;
    protected int totalPages;
    protected List<BillingRate> items;

    public int getPage() {
        return page;
    }

    public int getTotalPages() {
        return totalPages;
    }

    public List<BillingRate> getItems() {
        return items;
    }
}
