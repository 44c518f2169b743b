package app.core;

/** Where the items that a notification list shows come from. */
public enum NotificationListSource {
    BACKEND
}
