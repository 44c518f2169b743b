/*
 * Read-only settings for the seamless connectivity feature, exposed as getters for implementations
 * to fill.
 */
package com.meldalio.oneapp.seamlessconnectivityinterface.cms;

public interface ISeamlessConnectivitySettings {
    boolean isEnabled();

    String[] getRoamingWhitelistCountries();

    String getAppRealm();

    String getAppName();

    String getClientId();

    String getClientSecret();

    String getBaseUrl();

    /**
     * The boxed Integer lets an implementation return null, so callers should not unbox it without
     * a check.
     */
    Integer getEligibilityCheckCount();

    String getConsentVersion();

    IExternalLink getSCFeatureDetails();

    IExternalLink getSCTechnicalDetails();

    String getSCPushConsentId();
}
