package com.meldalio.oneapp.service.data.entities.calllist;

/**
 * Response of ManageServicesApi.getBillingCycles (and its variants).
 */
public class BillingCyclesResponse {
}
