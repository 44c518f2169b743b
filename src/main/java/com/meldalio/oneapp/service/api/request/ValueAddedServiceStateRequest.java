package com.meldalio.oneapp.service.api.request;

/**
 * Request body of ManageServicesApi.changeValueAddedServiceState (and its variants).
 */
public class ValueAddedServiceStateRequest {
}
