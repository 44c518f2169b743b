package com.meldalio.oneapp.serviceinterface.data.entities.service;

/**
 * A value-added service's setting as the shared data screen sends it (the service shared with,
 * its state and its limit characteristic): a VasService of the service area.
 */
public class VasService extends com.meldalio.oneapp.service.data.entities.vas.VasService {
}
