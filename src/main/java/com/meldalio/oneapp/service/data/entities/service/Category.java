package com.meldalio.oneapp.service.data.entities.service;

import java.io.Serializable;

/**
 * An add-on category of a product (the type of an add-on group): the id the category screen asks
 * the back end for, and the name it shows.
 */
public class Category implements Serializable {

    private final String id;
    private final String name;

    public Category(String id, String name) {
        this.id = id;
        this.name = name;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
