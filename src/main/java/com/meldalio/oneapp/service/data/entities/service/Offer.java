package com.meldalio.oneapp.service.data.entities.service;

import java.io.Serializable;

/**
 * An add-on offer that a product can take, as the add-on screens list it: the add-on's id, name and
 * description, and its state.
 */
public class Offer implements Serializable {

    private final String id;
    private final String name;
    private final String description;
    private final Addon.Status status;

    public Offer(String id, String name, String description, Addon.Status status) {
        this.id = id;
        this.name = name;
        this.description = description;
        this.status = status;
    }

    /** The offer of an add-on of an add-on group. */
    public static Offer of(Addon addon) {
        return new Offer(addon.getId(), addon.getName(), addon.getDescription(), addon.getStatus());
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getDescription() {
        return description;
    }

    public Addon.Status getStatus() {
        return status;
    }
}
