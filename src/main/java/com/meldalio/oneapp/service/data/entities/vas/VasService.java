package com.meldalio.oneapp.service.data.entities.vas;

import java.io.Serializable;
import java.util.List;

/**
 * One value-added service of a product (barring, call forwarding, multi-ring, business calls,
 * second number, shared data): its id, name, description, state ("active"/"inactive") and
 * characteristics (name/value pairs such as "targetPhoneNum").
 */
public class VasService implements Serializable {

    private String id;
    private String name;
    private String description;
    private String state;
    private List<ServiceCharacteristic> serviceCharacteristics;
    /** The time rule of a business-calls configuration that applies by time, or null. */
    private ServiceStateRule serviceStateRule;

    public ServiceStateRule getServiceStateRule() {
        return serviceStateRule;
    }

    public void setServiceStateRule(ServiceStateRule serviceStateRule) {
        this.serviceStateRule = serviceStateRule;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public List<ServiceCharacteristic> getServiceCharacteristics() {
        return serviceCharacteristics;
    }

    public void setServiceCharacteristics(List<ServiceCharacteristic> serviceCharacteristics) {
        this.serviceCharacteristics = serviceCharacteristics;
    }
}
