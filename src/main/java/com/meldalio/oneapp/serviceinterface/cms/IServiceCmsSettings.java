/*
 * Groups the service module's CMS settings. Each screen-specific section comes back as its own
 * interface (profile, call list, eSIM, balance transfer, home gateway, tariff screens). The
 * remaining members are flat feature switches and strings. Callers get the whole object from
 * IServiceCmsSettingsProvider.
 */
package com.meldalio.oneapp.serviceinterface.cms;

/**
 * The service module's CMS settings.
 */
public interface IServiceCmsSettings {

    /**
     * Sections are separate interfaces, so a caller chains getters, e.g.
     * getESimInfo().getIccidValidator().
     */
    IManageProfile getManageProfile();

    ISetupProfile getSetupProfile();

    ICallList getCallList();

    IESimInfo getESimInfo();

    IPrepaidBalanceTransfer getPrepaidBalanceTransfer();

    IManageServiceHomeGatewaySettings getManageServiceHomeGatewaySettings();

    ITariffTermsAndCondition getTariffTermsAndCondition();

    IMarketingApproval getMarketingApproval();

    /**
     * This summary screen section holds the tile order both as fixed positions and as a typed
     * list.
     */
    ITariffChangeSummaryScreen getTariffChangeSummaryScreen();

    ITariffSelectionScreen getTariffSelectionScreen();

    String getCurrentTariffCustomize();

    String getJuvoInfoUrl();

    boolean isEnableAdditionalRecurrenceOptions();

    boolean isEnableConnectMoreService();

    boolean isEnableEbillManagement();

    boolean isEnableSharedServiceDisconnection();

    boolean isEnableTariffChangeFromWebview();

    boolean isEnableTariffSummaryContactDescription();

    boolean isEnableTopupHistoryForService();

    boolean isHideDiscountedCalculation();

    boolean isShowMultiplePrepaidExpiryDate();

    boolean isSubscriptionServiceEnabled();

    boolean isTariffContactInfoViewEnabled();

    boolean isUnlimitedSwitchDefaultOn();

    boolean isenableAccountBalanceDetails();

    boolean isEnablePuk2Retrieval();

    /** The package of the bank's app that the digital banking screen opens; null when none. */
    String getDigitalBankingAppPackage();
}
