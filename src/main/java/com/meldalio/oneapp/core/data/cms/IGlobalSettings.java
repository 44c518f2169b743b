package com.meldalio.oneapp.core.data.cms;

import app.core.ConfigResponse;

/**
 * App-wide switches of the CMS configuration.
 */
public interface IGlobalSettings {

    boolean enableChristmasTheme();

    String getApplicationName();

    boolean isABFrameworkEnabled();

    boolean isEnableProfilePin();

    boolean isPinProtectionEnabled();

    boolean isServiceNotificationsEnabled();

    boolean isTvPinResetEnabled();

    ConfigResponse.CentralDps getCentralDps();

    /** The gift icon's options, or null when the CMS names none. */
    IGiftOptions giftOptions();
}
