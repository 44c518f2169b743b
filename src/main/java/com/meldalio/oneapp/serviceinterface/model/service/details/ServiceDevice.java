package com.meldalio.oneapp.serviceinterface.model.service.details;

/**
 * A device that realizes a customer's service (e.g. the home router of a fixed-internet service).
 */
public interface ServiceDevice {

    boolean isCustomerVisible();

    String productSerialNumber();

    String getStatus();

    /** The ids of the services the device realizes, or null if none. */
    java.util.List<String> getRealizingServicesId();
}
