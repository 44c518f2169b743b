package com.meldalio.oneapp.serviceinterface.cms;

/** The CMS settings of the call list. */
public interface ICallList {
    int getBillingCycleCount();

    int getLastMonthCount();

    String getOtpSMSPattern();

    boolean isBillingCycleFlowEnabled();

    boolean isFilterActionEnabled();

    boolean isSearchActionEnabled();
}
