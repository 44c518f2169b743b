package com.meldalio.oneapp.billing.data.entity.bill;

import java.io.Serializable;

/** A party named on a bill (e.g. the customer). */
public class RelatedParty implements Serializable {
    protected String id;
    protected String name;
    protected String role;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getRole() {
        return role;
    }
}
