package com.meldalio.oneapp.service.api.request;

/**
 * Request body of ManageServicesApi. (and its variants).
 */
public class CompanyPinServiceRequest {
}
