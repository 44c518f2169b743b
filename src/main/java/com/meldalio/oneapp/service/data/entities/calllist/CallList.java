package com.meldalio.oneapp.service.data.entities.calllist;

/**
 * Response of ManageServicesApi.getCallUsagesWithBillingCycleNoCache (and its variants).
 */
public class CallList {
}
