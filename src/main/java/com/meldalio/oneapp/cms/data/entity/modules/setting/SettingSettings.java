package com.meldalio.oneapp.cms.data.entity.modules.setting;

import com.meldalio.oneapp.settinginterface.cms.ILegalDocument;
import com.meldalio.oneapp.settinginterface.cms.ISettingCmsSettings;

import java.util.ArrayList;
import java.util.List;

/**
 * The setting module of the CMS configuration ("moduleMap" / "setting"); what the CMS leaves out
 * is off or empty.
 */
public class SettingSettings implements ISettingCmsSettings {

    protected String privacyConsentUrl;
    protected boolean onboardingNotificationEnabled;
    protected String copyrightInformation;
    protected String telekomInformation;
    protected List<LegalDocument> legalDocuments;
    protected boolean consentThirdVersionEnabled;
    protected boolean simplifiedConsentEnabled;
    protected boolean skippingMandatoryConsentsAllowed;
    protected boolean enableManageCardDetail;

    @Override
    public String getPrivacyConsentUrl() {
        return privacyConsentUrl;
    }

    @Override
    public boolean isOnboardingNotificationEnabled() {
        return onboardingNotificationEnabled;
    }

    @Override
    public String getCopyrightInformation() {
        return copyrightInformation;
    }

    @Override
    public String getTelekomInformation() {
        return telekomInformation;
    }

    /**
     * A new list on each call: the legal documents presenter removes entries from what it gets.
     */
    @Override
    public List<ILegalDocument> getLegalDocuments() {
        // An absent list gives an empty ArrayList rather than null. The copy is shallow, so the
        // LegalDocument objects are shared with the stored settings. The explicit type argument
        // widens List<LegalDocument> to List<ILegalDocument> through the copy constructor.
        return legalDocuments == null ? new ArrayList<>() : new ArrayList<ILegalDocument>(legalDocuments);
    }

    @Override
    public boolean isConsentThirdVersionEnabled() {
        return consentThirdVersionEnabled;
    }

    @Override
    public boolean isSimplifiedConsentEnabled() {
        return simplifiedConsentEnabled;
    }

    @Override
    public boolean isSkippingMandatoryConsentsAllowed() {
        return skippingMandatoryConsentsAllowed;
    }

    @Override
    public boolean isEnableManageCardDetail() {
        return enableManageCardDetail;
    }
}
