package com.meldalio.oneapp.serviceinterface.data;

/**
 * Response of ManageServicesApi.getExistingBuckets (and its variants).
 */
public class ExistingBuckets {
}
