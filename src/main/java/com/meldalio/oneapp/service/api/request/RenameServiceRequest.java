package com.meldalio.oneapp.service.api.request;

/**
 * Request body of ManageServicesApi.renameService (and its variants).
 */
public class RenameServiceRequest {
}
