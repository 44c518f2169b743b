package com.meldalio.oneapp.service.data.entities.service.details;

/**
 * Response of ManageServicesApi.changeVasState (and its variants).
 */
public class VasStateChangeResponse {
}
