package com.meldalio.oneapp.notificationinterface;

/** The notification area as the home screen receives it. */
public interface INotificationBuilder {
}
