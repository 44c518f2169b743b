package com.meldalio.oneapp.service.api.response;

/**
 * Response of ManageServicesApi. (and its variants).
 */
public class DisconnectBundleResponse {
}
