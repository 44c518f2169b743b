/*
 * Holds one consent's stored state as a serializable value: the user's yes-or-no value, the id and
 * versions of the consent type it answers, the profile and record ids, and its group. The fields
 * are protected and have getters only, so after construction only subclasses such as Consent
 * change them.
 */
package com.meldalio.oneapp.setting.api.model;

import java.io.Serializable;

/**
 * A consent as the backend stores it: the user's value and the consent type it answers.
 */
public class BaseConsent implements Serializable {

    protected boolean value;
    protected String consentTypeVersion;
    protected String consentTypeCharacteristicsVersion;
    protected String consentTypeId;
    protected String consentProfileId;
    protected String id;
    protected Consent.ConsentGroup consentGroup;

    /**
     * Leaves value false and every other field null, including the group.
     */
    public BaseConsent() {
    }

    /**
     * Copies each argument into the field of the same name without checks, so null ids or a null
     * group are kept as given.
     */
    public BaseConsent(boolean value, String consentTypeVersion, String consentTypeCharacteristicsVersion, String consentTypeId,
            String consentProfileId, String id, Consent.ConsentGroup consentGroup) {
        this.value = value;
        this.consentTypeVersion = consentTypeVersion;
        this.consentTypeCharacteristicsVersion = consentTypeCharacteristicsVersion;
        this.consentTypeId = consentTypeId;
        this.consentProfileId = consentProfileId;
        this.id = id;
        this.consentGroup = consentGroup;
    }

    public boolean getValue() {
        return value;
    }

    public String getConsentTypeVersion() {
        return consentTypeVersion;
    }

    public String getConsentTypeCharacteristicsVersion() {
        return consentTypeCharacteristicsVersion;
    }

    public String getConsentTypeId() {
        return consentTypeId;
    }

    public String getConsentProfileId() {
        return consentProfileId;
    }

    public String getId() {
        return id;
    }

    public Consent.ConsentGroup getConsentGroup() {
        return consentGroup;
    }
}
