package com.meldalio.oneapp.service.api.request;

/**
 * Request body of ManageServicesApi.validateProfileEmail (and its variants).
 */
public class ValidateProfileRequest {
}
