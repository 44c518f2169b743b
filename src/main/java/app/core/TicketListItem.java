package app.core;

import com.meldalio.oneapp.helpandsupport.data.entity.SupportTicketResponse;

/**
 * A support ticket's row in the ticket list.
 */
public final class TicketListItem extends ListItem<SupportTicketResponse.Ticket> {

    public TicketListItem(SupportTicketResponse.Ticket ticket) {
        super(ticket, true);
        setViewType(R.layout.layout_ticket_card);
    }
}
