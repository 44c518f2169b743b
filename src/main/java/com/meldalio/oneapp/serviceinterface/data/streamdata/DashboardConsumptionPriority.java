package com.meldalio.oneapp.serviceinterface.data.streamdata;

/**
 * The consumption the dashboard shows first for a service.
 */
public class DashboardConsumptionPriority {
}
