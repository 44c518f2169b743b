/*
 * Serializable holder of an offering action with a type, a description and a value; only the value
 * and the description have getters.
 */
package com.meldalio.oneapp.service.data.entities.service;

import java.io.Serializable;

public class OfferingAction implements Serializable {

    private String actionType;
    private String description;
    private String actionValue;

    public String getActionValue() {
        return actionValue;
    }

    public String getDescription() {
        return description;
    }
}
