package com.meldalio.oneapp.service.api.response;

/**
 * Response of ManageServicesApi.validateProfileEmail (and its variants).
 */
public class ValidateProfileResponse {
}
