package com.meldalio.oneapp.service.data.entities.service;

/**
 * Request body of ManageServicesApi.updateSlaveSimInstance (and its variants).
 */
public class UpdateSlaveSimRequestBody {
}
