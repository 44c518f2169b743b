package com.meldalio.oneapp.notificationinterface;

/** The notification settings of the CMS. */
public interface INotificationSettings {

    /** Whether the marketing service's messages are shown (and counted) in the inbox. */
    boolean showMoengageNotificationsInInbox();
}
