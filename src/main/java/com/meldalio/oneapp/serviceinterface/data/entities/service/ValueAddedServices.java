package com.meldalio.oneapp.serviceinterface.data.entities.service;

/**
 * Response of ManageServicesApi.getValueAddedServices (and its variants).
 */
public class ValueAddedServices {
}
