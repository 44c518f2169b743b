package com.meldalio.oneapp.service.data.entities.service;

/**
 * Request body of ManageServicesApi.cancelEsimOrder (and its variants).
 */
public class ESimCancelRequest {
}
