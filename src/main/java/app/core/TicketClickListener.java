/*
 * Click handler bound to one ticket row: it looks up the presenter of the owning factory's
 * activity and reports that ticket as clicked.
 */
package app.core;

import android.view.View;

import com.meldalio.oneapp.helpandsupport.components.SupportTicketList.SupportTicketListActivity;
import com.meldalio.oneapp.helpandsupport.data.entity.SupportTicketResponse;

public final class TicketClickListener implements View.OnClickListener {

    private final SupportTicketListActivity.ItemViewFactory owner;

    /**
     * The ticket passed to onTicketClicked on every click of this row; it is set once in the
     * constructor.
     */
    private final SupportTicketResponse.Ticket ticket;

    public TicketClickListener(SupportTicketListActivity.ItemViewFactory owner, SupportTicketResponse.Ticket ticket) {
        this.owner = owner;
        this.ticket = ticket;
    }

    @Override
    public final void onClick(View view) {
        SupportTicketListActivity.ItemViewFactory owner = this.owner;
        SupportTicketResponse.Ticket ticket = this.ticket;
        ((SupportTicketListContract.TicketListPresenter)SupportTicketListActivity.getPresenter(owner.activity)).onTicketClicked(ticket);
    }
}
