package com.meldalio.oneapp.serviceinterface.data.entities.service;

import java.util.List;

/**
 * Response of ManageServicesApi.getValueAddedServices (and its variants): a product's value-added
 * services; as the body and answer of updateParentVas, a parent service's child services.
 */
public class ValueAddedServices implements java.io.Serializable {

    private List<ValueAddedService> valueAddedServices;
    private List<com.meldalio.oneapp.service.data.entities.vas.VasService> services;

    public ValueAddedServices() {
    }

    public ValueAddedServices(List<com.meldalio.oneapp.service.data.entities.vas.VasService> services) {
        this.services = services;
    }

    public List<com.meldalio.oneapp.service.data.entities.vas.VasService> getServices() {
        return services;
    }

    public List<ValueAddedService> getValueAddedServices() {
        return valueAddedServices;
    }
}
