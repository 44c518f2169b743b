package com.meldalio.oneapp.billing.data.entity.bill;

import java.io.Serializable;

/**
 * The billing account a bill belongs to: its name and business id.
 */
public class BillingAccount implements Serializable {

    String id;

    String name;

    String businessId;

    int numberOfServices;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getBusinessId() {
        return businessId;
    }

    public int getNumberOfServices() {
        return numberOfServices;
    }
}
