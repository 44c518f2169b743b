package com.meldalio.oneapp.service.api.response;

/**
 * Response of ManageServicesApi.getManageBusinessCallDetails (and its variants).
 */
public class ManageBusinessCallDetailResponse {
}
