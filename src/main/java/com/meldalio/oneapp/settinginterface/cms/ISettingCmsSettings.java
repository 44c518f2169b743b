package com.meldalio.oneapp.settinginterface.cms;

import java.util.List;

/**
 * CMS settings interface.
 */
public interface ISettingCmsSettings {

    /**
     * Returns url for privacy consent link
     * @return url
     */
    String getPrivacyConsentUrl();

    /**
     * @return True if notifications are enabled during onboarding.
     */
    boolean isOnboardingNotificationEnabled();

    /**
     * Returns copyright information
     * @return copyright string.
     */
    String getCopyrightInformation();

    /**
     * Returns company information
     * @return company info string.
     */
    String getTelekomInformation();

    /**
     * Returns legal documents model list.
     * @return legal document list.
     */
    List<ILegalDocument> getLegalDocuments();

}
