package com.meldalio.oneapp.serviceinterface.data.entities.service;

/**
 * Response of ManageServicesApi.getCallBarringDetail (and its variants).
 */
public class CallBarringResponse {
}
