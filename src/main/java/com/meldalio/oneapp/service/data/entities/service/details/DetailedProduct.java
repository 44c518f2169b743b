package com.meldalio.oneapp.service.data.entities.service.details;

import com.meldalio.oneapp.service.data.entities.service.Addon;
import com.meldalio.oneapp.service.data.entities.service.Product;

import java.util.ArrayList;
import java.util.List;

/**
 * Response of ManageServicesApi.getDetailedProduct (and its variants): a product with the details
 * that the service screens show, its add-ons among them.
 */
public class DetailedProduct extends Product {

    private List<Addon> addons;

    /** The SIM card's identifier, for the PUK codes. */
    private String simIdentifier;

    public List<Addon> getAddons() {
        return addons != null ? addons : new ArrayList<>();
    }

    public String getSimIdentifier() {
        return simIdentifier;
    }
}
