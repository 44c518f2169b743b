package com.meldalio.oneapp.service.data.entities.service.details;

/**
 * Response of ManageServicesApi.getDashboardExtraData (and its variants).
 */
public class ExtraData {
}
