package com.meldalio.oneapp.service.data.entities.service;

/**
 * Response of ManageServicesApi.getServiceOutage (and its variants).
 */
public class ServiceOutageDetail {
}
