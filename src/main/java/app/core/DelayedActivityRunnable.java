package app.core;

import com.meldalio.oneapp.helpandsupport.components.SupportTicketList.SupportTicketListActivity$4;

public final class DelayedActivityRunnable implements Runnable {

    private final SupportTicketListActivity$4 activity;

    public DelayedActivityRunnable(SupportTicketListActivity$4 activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        // When run, defers to the static loadNextPage of the held SupportTicketListActivity$4.
        SupportTicketListActivity$4.loadNextPage(this.activity);
    }
}
