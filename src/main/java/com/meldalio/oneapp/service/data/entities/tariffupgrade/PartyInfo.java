package com.meldalio.oneapp.service.data.entities.tariffupgrade;

import java.io.Serializable;

/** The party (the signed-in profile) that agrees to a tariff change. */
public class PartyInfo implements Serializable {

    private String id;
    private String name;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
