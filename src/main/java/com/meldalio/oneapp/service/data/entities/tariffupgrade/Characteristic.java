package com.meldalio.oneapp.service.data.entities.tariffupgrade;

import java.io.Serializable;

/**
 * A name/value pair sent with a tariff change: the chosen value of one customizable attribute.
 */
public class Characteristic implements Serializable {

    private String name;
    private String value;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
