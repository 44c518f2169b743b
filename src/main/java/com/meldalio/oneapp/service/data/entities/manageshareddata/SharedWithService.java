package com.meldalio.oneapp.service.data.entities.manageshareddata;

import app.core.ProductCategory;

import java.io.Serializable;

/**
 * A service that the shared data is shared with: its id, name and label, its product category,
 * whether sharing is on ("state"), and its limit (a value of the ranges, or none).
 */
public class SharedWithService implements Serializable {

    private String id;
    private String name;
    private String label;
    private String category;
    private String state;
    private String limit;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getLabel() {
        return label;
    }

    /** The product category (mobile when the back end names none or another). */
    public ProductCategory getCategory() {
        for (ProductCategory value : ProductCategory.values()) {
            if (value.name().equalsIgnoreCase(category)) {
                return value;
            }
        }
        return ProductCategory.MOBILE_POSTPAID;
    }

    public boolean isActive() {
        return "active".equalsIgnoreCase(state);
    }

    public String getLimit() {
        return limit;
    }
}
