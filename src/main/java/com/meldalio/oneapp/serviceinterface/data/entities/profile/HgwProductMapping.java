package com.meldalio.oneapp.serviceinterface.data.entities.profile;

/**
 * The backend's mapping of a home gateway product to its capabilities.
 */
public class HgwProductMapping {
}
