package com.meldalio.oneapp.service.api.response;

/**
 * Response of ManageServicesApi.getManageableAssets (and its variants).
 */
public class ConnectedServices {
}
