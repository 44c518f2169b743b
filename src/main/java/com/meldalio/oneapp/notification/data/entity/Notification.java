/*
 * Holds one inbox notification as the backend's list returns it: its id, subject, read flag, type
 * and the business part. No setter or constructor fills the fields, so the class offers reads
 * only.
 */
package com.meldalio.oneapp.notification.data.entity;

/** A notification of the user's inbox as the backend's notification list answers it. */
public class Notification {

    public enum Type {
        ADDON_REJECTED
    }

    public enum Status {
        READ,
        UNREAD
    }

    private String id;
    private String subject;
    /**
     * The list row shows the subject in bold while this is false.
     */
    private boolean read;
    private Type type;
    private B2bNotification b2bNotification;

    public String getId() {
        return id;
    }

    public String getSubject() {
        return subject;
    }

    public boolean isRead() {
        return read;
    }

    public Type getType() {
        return type;
    }

    public B2bNotification getB2bNotification() {
        return b2bNotification;
    }
}
