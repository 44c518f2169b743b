package com.meldalio.oneapp.service.data.entities.service;

import java.io.Serializable;

/** What an add-on offer's allowance shows: the amount used of the whole, in one unit. */
public class ConsumptionValues implements Serializable {

    private double used;
    private double total;
    private String unit;

    public double getUsed() {
        return used;
    }

    public double getTotal() {
        return total;
    }

    public String getUnit() {
        return unit;
    }
}
