package com.meldalio.oneapp.helpandsupport.data.entity;

import java.io.Serializable;

/**
 * A change to a ticket's action tabs as the ticket API takes it: the contact details or the
 * notification channel (what is not set stays as it is).
 */
public class ActionTabUpdateRequest implements Serializable {

    private SupportTicketDetail.ContactDetails contactDetails;

    private SupportTicketDetail.NotificationChannel notificationChannel;

    public void setContactDetails(SupportTicketDetail.ContactDetails contactDetails) {
        this.contactDetails = contactDetails;
    }

    public void setNotificationChannel(SupportTicketDetail.NotificationChannel notificationChannel) {
        this.notificationChannel = notificationChannel;
    }
}
