package com.meldalio.oneapp.service.data.entities.service.details;

/**
 * Request body of ManageServicesApi. (and its variants).
 */
public class TariffChangeContainer {
}
