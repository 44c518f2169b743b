/*
 * Click handler for the create ticket item: it looks up the presenter of the owning factory's
 * activity and tells it that creating a ticket was requested.
 */
package app.core;

import android.view.View;

import com.meldalio.oneapp.helpandsupport.components.SupportTicketList.SupportTicketListActivity;

public final class CreateTicketClickListener implements View.OnClickListener {

    private final SupportTicketListActivity.ItemViewFactory owner;

    public CreateTicketClickListener(final SupportTicketListActivity.ItemViewFactory owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(final View view) {
        ((SupportTicketListContract.TicketListPresenter)SupportTicketListActivity.getPresenterFor(this.owner.activity)).onCreateTicketClicked();
    }
}
