package com.meldalio.oneapp.helpandsupport.data.entity;

/**
 * A billing account that a billing complaint can name.
 */
public class BillingAccount {

    private String id;

    private String name;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
