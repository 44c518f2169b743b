package com.meldalio.oneapp.serviceinterface.data.entities.service;

/**
 * Response of ManageServicesApi.getValueAddedService (and its variants).
 */
public class ValueAddedService {
}
