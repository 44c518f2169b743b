package com.meldalio.oneapp.service.data.entities.service;

/**
 * Response of ManageServicesApi.getSlaveSimInfo (and its variants).
 */
public class SlaveSimInfo {
}
