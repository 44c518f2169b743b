package com.meldalio.oneapp.service.data.entities.service.details;

import java.io.Serializable;

/** One consumption row of a product and how it is shown. */
public class Consumption implements Serializable {

    /** How the row is shown: its name only, its name and value, or as a usage line. */
    public enum Type {
        NAME_ONLY, NAME_AND_VALUE, LINE
    }

    private String name;
    private Type type;

    public String getName() {
        return name;
    }

    public Type getType() {
        return type;
    }
}
