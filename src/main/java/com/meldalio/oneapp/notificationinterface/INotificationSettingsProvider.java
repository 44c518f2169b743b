/*
 * Hands out the CMS notification settings, such as the inbox switch.
 */
package com.meldalio.oneapp.notificationinterface;

public interface INotificationSettingsProvider {

    INotificationSettings getNotificationSettings();
}
