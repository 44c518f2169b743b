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

    /**
     * @return True if the consent screens show their third version (accept all, or dismiss).
     */
    boolean isConsentThirdVersionEnabled();

    /**
     * @return True if the consent screens show the simplified form with mandatory consents.
     */
    boolean isSimplifiedConsentEnabled();

    /**
     * @return True if the user may leave the consents without accepting the mandatory ones.
     */
    boolean isSkippingMandatoryConsentsAllowed();

    /**
     * @return True if the user may manage the saved payment cards from the settings.
     */
    boolean isEnableManageCardDetail();

}
