package app.core;

import com.meldalio.oneapp.helpandsupport.components.SupportTicketList.SupportTicketListActivity$1;

public final class ListActivityRunnable implements Runnable {


    private final SupportTicketListActivity$1 activity;

    public ListActivityRunnable(SupportTicketListActivity$1 activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        // When run, defers to the static loadNextPage of the held SupportTicketListActivity$1.
        SupportTicketListActivity$1.loadNextPage(this.activity);
    }
}
