package com.meldalio.oneapp.homegatewayinterface.data.entity;

/**
 * A device offered for order in the router settings: its name and description.
 */
public class OrderDevice {

    private final String name;
    private final String description;

    public OrderDevice(String name, String description) {
        this.name = name;
        this.description = description;
    }

    public String getName() {
        return name;
    }

    public String getDescription() {
        return description;
    }
}
