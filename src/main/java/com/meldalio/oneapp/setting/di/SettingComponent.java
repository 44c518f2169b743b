package com.meldalio.oneapp.setting.di;

import com.meldalio.oneapp.setting.components.consents.view.consent.PrivacyConsentActivity;
import com.meldalio.oneapp.setting.components.consents.view.notification.NotificationConsentActivity;

/** Hands the consent checkbox screens what they use. */
public interface SettingComponent {

    void inject(PrivacyConsentActivity activity);

    void inject(NotificationConsentActivity activity);
}
