package com.meldalio.oneapp.notificationinterface;

/** The stream of the user's notifications, as the home screen's builder hands it on. */
public interface INotificationModelStream {
}
