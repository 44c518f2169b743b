package com.meldalio.oneapp.serviceinterface.data;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/** The amounts of data that may be chosen, in one unit. */
public class DataRange implements Serializable {

    private String unit;
    private List<Integer> values;

    public String getUnit() {
        return unit;
    }

    public List<Integer> getValues() {
        return values != null ? values : new ArrayList<>();
    }
}
