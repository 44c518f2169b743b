package com.meldalio.oneapp.service.data.entities.manageshareddata;

import java.io.Serializable;

/** One step of the shared data limit slider: its value ("-1" is unlimited). */
public class Range implements Serializable {

    private String value;

    public Range() {
    }

    public Range(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }
}
