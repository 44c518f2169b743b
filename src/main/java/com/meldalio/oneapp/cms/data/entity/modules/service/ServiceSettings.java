/*
 * Holds the service module's settings from the CMS configuration as plain fields behind the
 * IServiceCmsSettings getters. Top-level switches and strings sit on the outer class. Grouped
 * settings sit in blocks: profile management, profile setup, call list, eSIM, prepaid balance
 * transfer, home gateway, tariff terms, marketing approval and the two tariff screens. Every
 * getter except the profile field map returns its field as stored. So an absent block comes back
 * null, and an absent switch or number comes back false or 0.
 */
package com.meldalio.oneapp.cms.data.entity.modules.service;

import com.meldalio.oneapp.serviceinterface.cms.*;

import java.util.Map;

import app.core.ProfileValidationMethod;

/**
 * The service module's CMS settings, as the CMS configuration holds them; what it leaves out is
 * off, empty or 0.
 */
public class ServiceSettings implements IServiceCmsSettings {

    /**
     * Each block field stays null when its section is absent, and its getter passes that null on,
     * so callers check before reading into a block.
     */
    protected ManageProfile manageProfile;
    protected SetupProfile setupProfile;
    protected CallList callList;
    protected ESimInfo eSimInfo;
    protected PrepaidBalanceTransfer prepaidBalanceTransfer;
    protected ManageServiceHomeGatewaySettings manageServiceHomeGatewaySettings;
    protected TariffTermsAndCondition tariffTermsAndCondition;
    protected MarketingApproval marketingApproval;
    protected TariffChangeSummaryScreen tariffChangeSummaryScreen;
    protected TariffSelectionScreen tariffSelectionScreen;
    /**
     * Strings pass through unchanged and are null when absent.
     */
    protected String currentTariffCustomize;
    protected String juvoInfoUrl;
    /**
     * Primitive booleans default to false, so each of these switches reads off unless the
     * configuration sets it to true.
     */
    protected boolean enableAdditionalRecurrenceOptions;
    protected boolean enableConnectMoreService;
    protected boolean enableEbillManagement;
    protected boolean enableSharedServiceDisconnection;
    protected boolean enableTariffChangeFromWebview;
    protected boolean enableTariffSummaryContactDescription;
    protected boolean enableTopupHistoryForService;
    protected boolean hideDiscountedCalculation;
    protected boolean showMultiplePrepaidExpiryDate;
    protected boolean subscriptionServiceEnabled;
    protected boolean tariffContactInfoViewEnabled;
    protected boolean unlimitedSwitchDefaultOn;
    protected boolean enableAccountBalanceDetails;
    protected boolean enablePuk2Retrieval;
    protected String digitalBankingAppPackage;

    @Override
    public IManageProfile getManageProfile() {
        return manageProfile;
    }

    @Override
    public ISetupProfile getSetupProfile() {
        return setupProfile;
    }

    @Override
    public ICallList getCallList() {
        return callList;
    }

    @Override
    public IESimInfo getESimInfo() {
        return eSimInfo;
    }

    @Override
    public IPrepaidBalanceTransfer getPrepaidBalanceTransfer() {
        return prepaidBalanceTransfer;
    }

    @Override
    public IManageServiceHomeGatewaySettings getManageServiceHomeGatewaySettings() {
        return manageServiceHomeGatewaySettings;
    }

    @Override
    public ITariffTermsAndCondition getTariffTermsAndCondition() {
        return tariffTermsAndCondition;
    }

    @Override
    public IMarketingApproval getMarketingApproval() {
        return marketingApproval;
    }

    @Override
    public ITariffChangeSummaryScreen getTariffChangeSummaryScreen() {
        return tariffChangeSummaryScreen;
    }

    @Override
    public ITariffSelectionScreen getTariffSelectionScreen() {
        return tariffSelectionScreen;
    }

    @Override
    public String getCurrentTariffCustomize() {
        return currentTariffCustomize;
    }

    @Override
    public String getJuvoInfoUrl() {
        return juvoInfoUrl;
    }

    @Override
    public boolean isEnableAdditionalRecurrenceOptions() {
        return enableAdditionalRecurrenceOptions;
    }

    @Override
    public boolean isEnableConnectMoreService() {
        return enableConnectMoreService;
    }

    @Override
    public boolean isEnableEbillManagement() {
        return enableEbillManagement;
    }

    @Override
    public boolean isEnableSharedServiceDisconnection() {
        return enableSharedServiceDisconnection;
    }

    @Override
    public boolean isEnableTariffChangeFromWebview() {
        return enableTariffChangeFromWebview;
    }

    @Override
    public boolean isEnableTariffSummaryContactDescription() {
        return enableTariffSummaryContactDescription;
    }

    @Override
    public boolean isEnableTopupHistoryForService() {
        return enableTopupHistoryForService;
    }

    @Override
    public boolean isHideDiscountedCalculation() {
        return hideDiscountedCalculation;
    }

    @Override
    public boolean isShowMultiplePrepaidExpiryDate() {
        return showMultiplePrepaidExpiryDate;
    }

    @Override
    public boolean isSubscriptionServiceEnabled() {
        return subscriptionServiceEnabled;
    }

    @Override
    public boolean isTariffContactInfoViewEnabled() {
        return tariffContactInfoViewEnabled;
    }

    @Override
    public boolean isUnlimitedSwitchDefaultOn() {
        return unlimitedSwitchDefaultOn;
    }

    /**
     * The getter name has a lower-case "e" after "is" and matches the interface method it
     * overrides, so renaming it means changing the interface too.
     */
    @Override
    public boolean isenableAccountBalanceDetails() {
        return enableAccountBalanceDetails;
    }

    @Override
    public boolean isEnablePuk2Retrieval() {
        return enablePuk2Retrieval;
    }

    @Override
    public String getDigitalBankingAppPackage() {
        return digitalBankingAppPackage;
    }

    /**
     * The profile management block: per-field settings in a map keyed by string, plus the
     * reverse-name, read-only and email-change-label switches.
     */
    public static class ManageProfile implements IManageProfile {

        protected Map<String, Field> fields;
        protected boolean enableReverseName;
        protected boolean readOnly;
        protected boolean showEmailChangeLabel;

        @Override
        public Map<String, IField> getFields() {
            // Never returns null. An absent map becomes the shared empty map, and a present one is
            // wrapped read-only, so callers cannot change the stored entries, though the wrapper
            // still reflects the field's map. The explicit type arguments widen Map<String, Field>
            // to Map<String, IField>; the read-only view allows this because it only reads.
            return fields == null ? java.util.Collections.<String, IField>emptyMap() : java.util.Collections.<String, IField>unmodifiableMap(fields);
        }

        @Override
        public boolean isEnableReverseName() {
            return enableReverseName;
        }

        @Override
        public boolean isReadOnly() {
            return readOnly;
        }

        @Override
        public boolean isShowEmailChangeLabel() {
            return showEmailChangeLabel;
        }

    }

    /**
     * The profile setup block: a username switch and the validation method, which is null when not
     * configured.
     */
    public static class SetupProfile implements ISetupProfile {

        protected boolean usernameEnabled;
        protected ProfileValidationMethod profileValidationMethod;

        @Override
        public boolean isUsernameEnabled() {
            return usernameEnabled;
        }

        @Override
        public ProfileValidationMethod getProfileValidationMethod() {
            return profileValidationMethod;
        }

    }

    /**
     * The call list block. When absent, the two counts read 0, the OTP SMS pattern reads null and
     * the three action switches read false.
     */
    public static class CallList implements ICallList {

        protected int billingCycleCount;
        protected int lastMonthCount;
        protected String otpSMSPattern;
        protected boolean billingCycleFlowEnabled;
        protected boolean filterActionEnabled;
        protected boolean searchActionEnabled;

        @Override
        public int getBillingCycleCount() {
            return billingCycleCount;
        }

        @Override
        public int getLastMonthCount() {
            return lastMonthCount;
        }

        @Override
        public String getOtpSMSPattern() {
            return otpSMSPattern;
        }

        @Override
        public boolean isBillingCycleFlowEnabled() {
            return billingCycleFlowEnabled;
        }

        @Override
        public boolean isFilterActionEnabled() {
            return filterActionEnabled;
        }

        @Override
        public boolean isSearchActionEnabled() {
            return searchActionEnabled;
        }

    }

    /**
     * The eSIM block: the ICCID and OTP method switches, the learn-more link, and an ICCID
     * validator that is null when absent.
     */
    public static class ESimInfo implements IESimInfo {

        protected boolean eSimIccidMethodEnabled;
        protected boolean eSimOtpMethodEnabled;
        protected String eSimLearnMoreUrlLink;
        protected IccidValidator iccidValidator;

        @Override
        public boolean isESimIccidMethodEnabled() {
            return eSimIccidMethodEnabled;
        }

        @Override
        public boolean isESimOtpMethodEnabled() {
            return eSimOtpMethodEnabled;
        }

        @Override
        public String getESimLearnMoreUrlLink() {
            return eSimLearnMoreUrlLink;
        }

        @Override
        public IIccidValidator getIccidValidator() {
            return iccidValidator;
        }

    }

    /**
     * The balance transfer block: a currency code, a fractional-credits switch, and a min and max
     * limit for each of credits, data, SMS and voice. The limits are doubles, so a value such as
     * 0.5 passes through unrounded. An absent limit reads 0.0, so a pair left out reads min 0.0
     * and max 0.0.
     */
    public static class PrepaidBalanceTransfer implements IPrepaidBalanceTransfer {

        protected String currencyCode;
        protected boolean enabledFractionalCreditsTransfer;
        protected double maxCreditsTransferLimit;
        protected double minCreditsTransferLimit;
        protected double maxDataTransferLimit;
        protected double minDataTransferLimit;
        protected double maxSmsTransferLimit;
        protected double minSmsTransferLimit;
        protected double maxVoiceTransferLimit;
        protected double minVoiceTransferLimit;

        @Override
        public String getCurrencyCode() {
            return currencyCode;
        }

        @Override
        public boolean isEnabledFractionalCreditsTransfer() {
            return enabledFractionalCreditsTransfer;
        }

        @Override
        public double getMaxCreditsTransferLimit() {
            return maxCreditsTransferLimit;
        }

        @Override
        public double getMinCreditsTransferLimit() {
            return minCreditsTransferLimit;
        }

        @Override
        public double getMaxDataTransferLimit() {
            return maxDataTransferLimit;
        }

        @Override
        public double getMinDataTransferLimit() {
            return minDataTransferLimit;
        }

        @Override
        public double getMaxSmsTransferLimit() {
            return maxSmsTransferLimit;
        }

        @Override
        public double getMinSmsTransferLimit() {
            return minSmsTransferLimit;
        }

        @Override
        public double getMaxVoiceTransferLimit() {
            return maxVoiceTransferLimit;
        }

        @Override
        public double getMinVoiceTransferLimit() {
            return minVoiceTransferLimit;
        }

    }

    /**
     * The home gateway block, with one switch for changing the encryption type.
     */
    public static class ManageServiceHomeGatewaySettings implements IManageServiceHomeGatewaySettings {

        protected boolean encryptionTypeChangeEnabled;

        @Override
        public boolean isEncryptionTypeChangeEnabled() {
            return encryptionTypeChangeEnabled;
        }

    }

    /**
     * The tariff terms block, with one switch for the terms-and-conditions check.
     */
    public static class TariffTermsAndCondition implements ITariffTermsAndCondition {

        protected boolean enableTermsAndConditionCheck;

        @Override
        public boolean isEnableTermsAndConditionCheck() {
            return enableTermsAndConditionCheck;
        }

    }

    /**
     * The marketing approval block: separate switches for one-time and permanent approval on a
     * tariff and for saving the tariff consent. Each switch is read on its own and none depends on
     * another.
     */
    public static class MarketingApproval implements IMarketingApproval {

        protected boolean enableOneTimeMarketingApprovalForTariff;
        protected boolean enablePermanentMarketingApprovalForTariff;
        protected boolean enableSaveTariffConsent;

        @Override
        public boolean isEnableOneTimeMarketingApprovalForTariff() {
            return enableOneTimeMarketingApprovalForTariff;
        }

        @Override
        public boolean isEnablePermanentMarketingApprovalForTariff() {
            return enablePermanentMarketingApprovalForTariff;
        }

        @Override
        public boolean isEnableSaveTariffConsent() {
            return enableSaveTariffConsent;
        }

    }

    /**
     * The ICCID validator inside the eSIM block: an on switch and the validation pattern kept as
     * plain text. Nothing in this class compiles or applies the pattern.
     */
    public static class IccidValidator implements IIccidValidator {

        protected boolean enable;
        protected String validationPattern;

        @Override
        public boolean isEnable() {
            return enable;
        }

        @Override
        public String getValidationPattern() {
            return validationPattern;
        }

    }
}
