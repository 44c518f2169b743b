package com.meldalio.oneapp.service.data.entities.service;

/**
 * Request body of ManageServicesApi.getSimInformation (and its variants).
 */
public class SimInfoRequest {
}
