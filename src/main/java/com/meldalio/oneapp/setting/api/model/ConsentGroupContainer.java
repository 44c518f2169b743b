package com.meldalio.oneapp.setting.api.model;

import java.util.ArrayList;
import java.util.List;

/**
 * The consents of the consent settings, by tab: the notification consents and the privacy
 * consents.
 */
public class ConsentGroupContainer {

    protected List<Consent> notifications;
    protected List<Consent> consents;

    public List<Consent> getNotifications() {
        return notifications == null ? new ArrayList<>() : notifications;
    }

    public List<Consent> getConsents() {
        return consents == null ? new ArrayList<>() : consents;
    }
}
