package com.meldalio.oneapp.helpandsupport.data.entity;

import java.io.Serializable;
import java.util.List;

/**
 * One page of the customer's support tickets, open and closed, as the ticket API sends it.
 */
public class SupportTicketResponse implements Serializable {

    private List<Ticket> openTickets;

    private List<Ticket> closedTickets;

    /** The page this response holds, from 1. */
    private int page;

    /** Whether a later page holds more tickets. */
    private boolean hasMore;

    public SupportTicketResponse() {
    }

    public SupportTicketResponse(List<Ticket> openTickets, List<Ticket> closedTickets, int page, boolean hasMore) {
        this.openTickets = openTickets;
        this.closedTickets = closedTickets;
        this.page = page;
        this.hasMore = hasMore;
    }

    public List<Ticket> getOpenTickets() {
        return openTickets;
    }

    public List<Ticket> getClosedTickets() {
        return closedTickets;
    }

    public int getPage() {
        return page;
    }

    public boolean hasMore() {
        return hasMore;
    }

    /**
     * A support ticket as the list shows it.
     */
    public static class Ticket implements Serializable {

        private String id;

        private String number;

        private String title;

        private String category;

        private String status;

        private String createdAt;

        private String updatedAt;

        public String getId() {
            return id;
        }

        public String getNumber() {
            return number;
        }

        public String getTitle() {
            return title;
        }

        public String getCategory() {
            return category;
        }

        public String getStatus() {
            return status;
        }

        public String getCreatedAt() {
            return createdAt;
        }

        public String getUpdatedAt() {
            return updatedAt;
        }
    }
}
