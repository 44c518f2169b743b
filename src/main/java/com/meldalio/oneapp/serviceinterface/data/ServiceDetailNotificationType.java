package com.meldalio.oneapp.serviceinterface.data;

/** The kinds of notification that a service's detail screen shows (the notification's type, by name). */
public enum ServiceDetailNotificationType {
    ;
}
