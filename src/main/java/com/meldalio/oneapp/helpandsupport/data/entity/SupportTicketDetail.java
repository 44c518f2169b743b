/*
 * Nests the ticket and its action tabs. The action tabs hold the contact details and the
 * notification channel, whose options each carry an id, a text and a selected flag. Every level is
 * Serializable, so the whole tree can be put into fragment arguments, as the action-tab screens
 * read it. The two setters let those screens change the contact number and the option choices on
 * the object they were given.
 */
package com.meldalio.oneapp.helpandsupport.data.entity;

import java.io.Serializable;
import java.util.List;

/**
 * A support ticket's details as the ticket API sends them: the ticket, its contact details and the
 * channels it notifies on.
 */
public class SupportTicketDetail implements Serializable {

    /**
     * The getters return fields as they are, so any level may be null. The detail activity checks
     * the action tabs and their parts before reading them.
     */
    private TicketDetail ticketDetail;

    public TicketDetail getTicketDetail() {
        return ticketDetail;
    }

    public static class TicketDetail implements Serializable {

        private SupportTicketResponse.Ticket ticket;

        private ActionTabs actionTabs;

        public SupportTicketResponse.Ticket getTicket() {
            return ticket;
        }

        public ActionTabs getActionTabs() {
            return actionTabs;
        }
    }

    public static class ActionTabs implements Serializable {

        private ContactDetails contactDetails;

        private NotificationChannel notificationChannel;

        public ContactDetails getContactDetails() {
            return contactDetails;
        }

        public NotificationChannel getNotificationChannel() {
            return notificationChannel;
        }
    }

    public static class ContactDetails implements Serializable {

        private String contactPhoneNumber;

        public String getContactPhoneNumber() {
            return contactPhoneNumber;
        }

        /**
         * Edits the number in place, on the object the screen received.
         */
        public void setContactPhoneNumber(String contactPhoneNumber) {
            this.contactPhoneNumber = contactPhoneNumber;
        }
    }

    /** The channels (e-mail, SMS, …) the ticket's updates go to. */
    public static class NotificationChannel implements Serializable {

        private List<ActionNotificationOption> actionNotificationOptions;

        public List<ActionNotificationOption> getActionNotificationOptions() {
            return actionNotificationOptions;
        }
    }

    public static class ActionNotificationOption implements Serializable {

        private String id;

        private String text;

        /**
         * Stays false, Java's default, until it is set.
         */
        private boolean selected;

        public String getId() {
            return id;
        }

        public String getText() {
            return text;
        }

        public boolean isSelected() {
            return selected;
        }

        /**
         * Set by the notification channel screen's option toggle, on the same object its row
         * holds.
         */
        public void setSelected(boolean selected) {
            this.selected = selected;
        }
    }
}
