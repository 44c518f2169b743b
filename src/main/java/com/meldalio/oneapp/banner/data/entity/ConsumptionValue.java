package com.meldalio.oneapp.banner.data.entity;

/** A consumption amount with its unit (sent with the campaign requests). */
public class ConsumptionValue {
    protected Float value;
    protected String unit;

    public ConsumptionValue(Float value, String unit) {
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
