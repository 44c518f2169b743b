package com.meldalio.oneapp.notification.data.entity;

/** The add-on that a business notification is about. */
public class AddOnDetails {

    private String serviceName;

    public String getServiceName() {
        return serviceName;
    }
}
