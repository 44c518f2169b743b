package com.meldalio.oneapp.serviceinterface.data;

import java.io.Serializable;

/** An amount of data: its value and unit ("MB", "GB", ...). */
public class DataUnit implements Serializable {

    private Float value;
    private String unit;

    public DataUnit() {
    }

    public DataUnit(Float value, String unit) {
        this.value = value;
        this.unit = unit;
    }

    public Float getValue() {
        return value;
    }

    public String getUnit() {
        return unit;
    }
}
