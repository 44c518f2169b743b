package com.meldalio.oneapp.service.data.entities.manageshareddata;

/**
 * Response of ManageServicesApi.updateSharedData (and its variants).
 */
public class SharedDataDetail {
}
