package com.meldalio.oneapp.core.data.entity;

import java.io.Serializable;

/**
 * A span of time: a count of units of one type (e.g. 30 DAYS).
 */
public class Duration implements Serializable {

    public enum Type {
        MINUTES,
        HOURS,
        DAYS,
        WEEKS,
        MONTHS,
        YEARS
    }

    private int timePeriod;

    private Type type;

    public Duration() {
    }

    public Duration(int timePeriod, Type type) {
        this.timePeriod = timePeriod;
        this.type = type;
    }

    public int getTimePeriod() {
        return timePeriod;
    }

    public Type getType() {
        return type;
    }
}
