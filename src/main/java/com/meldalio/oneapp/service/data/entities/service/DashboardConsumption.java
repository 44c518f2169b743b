package com.meldalio.oneapp.service.data.entities.service;

/**
 * Response of ManageServicesApi.getDashboardConsumption (and its variants).
 */
public class DashboardConsumption {
}
