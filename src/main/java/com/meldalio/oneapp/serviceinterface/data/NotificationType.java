package com.meldalio.oneapp.serviceinterface.data;

/** The kinds of service notification (the notification's type, by name). */
public enum NotificationType {
    CONFIRM_TARIFF, HGW_PAUSED, SUSPENDED_SERVICE, TAURUS_BEING_DELIVERED, TAURUS_FROZEN, TAURUS_SCHEDULED_FOR_FREEZE, TAURUS_SUSPENDED
}
