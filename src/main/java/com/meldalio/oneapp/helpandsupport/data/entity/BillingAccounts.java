package com.meldalio.oneapp.helpandsupport.data.entity;

import java.util.List;

/**
 * The customer's billing accounts for the support form; null when the customer has none.
 */
public class BillingAccounts {

    private List<BillingAccount> billingAccounts;

    public List<BillingAccount> getBillingAccounts() {
        return billingAccounts;
    }
}
