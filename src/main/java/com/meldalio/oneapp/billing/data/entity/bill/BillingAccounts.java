package com.meldalio.oneapp.billing.data.entity.bill;

import java.io.Serializable;
import java.util.List;

/** The billing accounts of the customer (v2/billingAccounts/summaries). */
public class BillingAccounts implements Serializable {
    protected List<BillingAccount> billingAccounts;

    public List<BillingAccount> getBillingAccounts() {
        return billingAccounts;
    }
}
