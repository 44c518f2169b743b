package com.meldalio.oneapp.setting.api.model;

import com.meldalio.oneapp.settinginterface.model.consent.SerializableConsent;

/**
 * A consent as the backend lists it: what the user agrees to, the document behind it, whether it
 * is mandatory, and the user's value.
 */
public class Consent extends BaseConsent implements SerializableConsent {

    /**
     * The groups by which the consent screens order the consents.
     */
    public enum ConsentGroup {
        TERMS_OF_SERVICE(app.core.R.string.consent_group__terms_of_service),
        GDPR_STATEMENT(app.core.R.string.consent_group__gdpr_statement),
        PERSONALIZED_CONTENT(app.core.R.string.consent_group__personalized_content),
        OTHER_CONSENT(app.core.R.string.consent_group__other);

        /** The group's title above its consents. */
        public final int consentGroupTitle;

        ConsentGroup(int consentGroupTitle) {
            this.consentGroupTitle = consentGroupTitle;
        }
    }

    protected String name;
    protected String description;
    protected String agreeText;
    protected String url;
    protected boolean mandatory;
    protected boolean simplifiedMandatory;

    @Override
    public String getName() {
        return name;
    }

    public String getDescription() {
        return description;
    }

    public String getAgreeText() {
        return agreeText;
    }

    public String getUrl() {
        return url;
    }

    public boolean getMandatory() {
        return mandatory;
    }

    public boolean getSimplifiedMandatory() {
        return simplifiedMandatory;
    }

    public void setValue(boolean value) {
        this.value = value;
    }
}
