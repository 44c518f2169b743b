package com.meldalio.oneapp.service.data.entities.usagealerts;

/**
 * Response of ManageServicesApi.getUsageAlerts (and its variants).
 */
public class UsageAlertsResponse {
}
