/*
 * Exposes seamless connectivity configuration as plain fields returned unchanged by their getters.
 * Two getters normalize raw values: a missing eligibility check count reads as 0, and the
 * comma-separated roaming whitelist is split into an array. Unset strings and links come back as
 * null.
 */
package com.meldalio.oneapp.cms.data.entity.modules.seamlessconnectivity;

import com.meldalio.oneapp.seamlessconnectivityinterface.cms.IExternalLink;
import com.meldalio.oneapp.seamlessconnectivityinterface.cms.ISeamlessConnectivitySettings;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;

public class SeamlessConnectivitySettings implements ISeamlessConnectivitySettings {

    protected boolean enable;
    protected String clientId;
    protected String clientSecret;
    protected String seamlessConnectivityPushConsent;
    protected ExternalLink scFeatureDetails;
    protected ExternalLink scTechnicalDetails;
    protected String consentVersion;
    protected String baseUrl;
    protected String appName;
    protected String appRealm;
    protected Integer eligibilityCheckCount;
    protected String roamingWhitelistCountries;

    @Override
    public boolean isEnabled() {
        return enable;
    }

    @Override
    public String getClientId() {
        return clientId;
    }

    @Override
    public String getClientSecret() {
        return clientSecret;
    }

    @Override
    public String getSCPushConsentId() {
        return seamlessConnectivityPushConsent;
    }

    @Override
    public IExternalLink getSCFeatureDetails() {
        return scFeatureDetails;
    }

    @Override
    public IExternalLink getSCTechnicalDetails() {
        return scTechnicalDetails;
    }

    @Override
    public String getConsentVersion() {
        return consentVersion;
    }

    @Override
    public String getBaseUrl() {
        return baseUrl;
    }

    @Override
    public String getAppRealm() {
        return appRealm;
    }

    @Override
    public String getAppName() {
        return appName;
    }


    /**
     * Maps an absent value to 0, so callers can unbox the result without a null check.
     */
    @Override
    public Integer getEligibilityCheckCount() {
        return eligibilityCheckCount != null ? eligibilityCheckCount : 0;
    }

    /**
     * Returns an empty array for a null or empty source, never null.
     */
    @Override
    public String[] getRoamingWhitelistCountries() {
        Collection<String> result = new ArrayList<>();
        // The empty check runs before trimming, so a whitespace-only value passes; it trims to ""
        // and splits into a single empty element.
        if (!(roamingWhitelistCountries == null || roamingWhitelistCountries.isEmpty())) {
            // Trims the ends, then splits on commas plus any following spaces: " DE, AT,FR " gives
            // ["DE","AT","FR"]. Spaces before a comma stay ("DE ,AT" gives "DE "), and a trailing
            // comma leaves no empty entry.
            Collections.addAll(result, (roamingWhitelistCountries.trim().split(",\\s*")));
        }
        return result.toArray(new String[0]);
    }
}
