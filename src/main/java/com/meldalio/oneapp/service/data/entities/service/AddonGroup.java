package com.meldalio.oneapp.service.data.entities.service;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * A group of add-ons of the add-on list (a category such as data or roaming): its type, name and
 * add-ons.
 */
public class AddonGroup implements Serializable {

    private String type;
    private String name;
    private List<Addon> addons;

    public String getType() {
        return type;
    }

    public String getName() {
        return name;
    }

    public List<Addon> getAddons() {
        return addons != null ? addons : new ArrayList<>();
    }
}
