package com.meldalio.oneapp.serviceinterface.data.entities.service;

import java.util.List;

/**
 * Response of ManageServicesApi.getValueAddedServices (and its variants): a product's value-added
 * services.
 */
public class ValueAddedServices {

    private List<ValueAddedService> valueAddedServices;

    public List<ValueAddedService> getValueAddedServices() {
        return valueAddedServices;
    }
}
