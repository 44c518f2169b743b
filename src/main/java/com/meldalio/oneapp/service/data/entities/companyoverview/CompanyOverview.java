package com.meldalio.oneapp.service.data.entities.companyoverview;

/**
 * Response of ManageServicesApi.getCompanyOverview (and its variants).
 */
public class CompanyOverview {
}
