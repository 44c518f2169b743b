package com.meldalio.oneapp.service.data.entities.service;

/**
 * Request body of ManageServicesApi.orderEsim (and its variants).
 */
public class ESimRequest {
}
