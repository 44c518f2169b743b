package com.meldalio.oneapp.service.api.response;

/**
 * Response of ManageServicesApi.getCompanyDetail (and its variants).
 */
public class CompanyDetailResponse {
}
