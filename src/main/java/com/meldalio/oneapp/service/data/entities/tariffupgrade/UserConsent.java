package com.meldalio.oneapp.service.data.entities.tariffupgrade;

import java.io.Serializable;

/** The marketing consents that a tariff change carries (one-time, permanent). */
public class UserConsent implements Serializable {

    private boolean oneTimeConsent;
    private boolean permanentConsent;

    public boolean isOneTimeConsent() {
        return oneTimeConsent;
    }

    public boolean isPermanentConsent() {
        return permanentConsent;
    }
}
