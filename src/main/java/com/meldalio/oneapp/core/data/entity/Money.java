package com.meldalio.oneapp.core.data.entity;

import java.io.Serializable;

/**
 * An amount and the unit it is counted in (a currency code, or e.g. "points").
 */
public class Money implements Serializable {

    private Double value;

    private String unit;

    public Money() {
    }

    public Money(double value, String unit) {
        this.value = value;
        this.unit = unit;
    }

    public Double getValue() {
        return value;
    }

    public String getUnit() {
        return unit;
    }

    /**
     * An amount without its value or its unit cannot be shown.
     */
    public boolean isValid() {
        return value != null && unit != null && !unit.isEmpty();
    }
}
