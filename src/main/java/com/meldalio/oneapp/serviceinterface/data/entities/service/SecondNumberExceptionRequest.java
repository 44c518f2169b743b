package com.meldalio.oneapp.serviceinterface.data.entities.service;

/**
 * Request body of ManageServicesApi.Header (and its variants).
 */
public class SecondNumberExceptionRequest {
}
