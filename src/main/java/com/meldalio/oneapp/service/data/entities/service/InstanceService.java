package com.meldalio.oneapp.service.data.entities.service;

/**
 * Response of ManageServicesApi.updateSlaveSimInstance (and its variants).
 */
public class InstanceService {
}
