package com.meldalio.oneapp.service.data.entities.service;

/**
 * Response of ManageServicesApi.getSimInformation (and its variants).
 */
public class SimInfo {
}
