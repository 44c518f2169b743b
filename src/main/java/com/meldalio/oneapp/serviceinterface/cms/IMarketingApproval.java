package com.meldalio.oneapp.serviceinterface.cms;

/** The marketing approvals the tariff change offers. */
public interface IMarketingApproval {
    boolean isEnableOneTimeMarketingApprovalForTariff();

    boolean isEnablePermanentMarketingApprovalForTariff();

    boolean isEnableSaveTariffConsent();
}
