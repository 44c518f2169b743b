package com.meldalio.oneapp.service.api.response;

/**
 * Response of ManageServicesApi.searchCompanyServices (and its variants).
 */
public class CompanyServicesSearchResponse {
}
