package com.meldalio.oneapp.notification.data.entity;

/** The business part of a notification: its HTML content and the add-on request it answers. */
public class B2bNotification {

    private String content;
    private String description;
    private String rejectReason;
    private AddOnDetails addOnDetails;

    public String getContent() {
        return content;
    }

    public String getDescription() {
        return description;
    }

    public String getRejectReason() {
        return rejectReason;
    }

    public AddOnDetails getAddOnDetails() {
        return addOnDetails;
    }
}
