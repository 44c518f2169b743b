package com.meldalio.oneapp.helpandsupport.data.entity;

/**
 * A bill of a billing account, by its date, for a billing complaint.
 */
public class BillingDateResponse {

    private String id;

    /** The bill's date, ISO 8601. */
    private String billDate;

    public String getId() {
        return id;
    }

    public String getBillDate() {
        return billDate;
    }
}
