package com.meldalio.oneapp.service.data.entities.service;

/**
 * Response of ManageServicesApi.getMagentaUpgradePlans (and its variants).
 */
public class ProductOffering {
}
