package app.core;

import com.meldalio.oneapp.helpandsupport.components.SupportTicketList.TicketListScrollListener;

public final class DelayedActivityRunnable implements Runnable {

    private final TicketListScrollListener activity;

    public DelayedActivityRunnable(TicketListScrollListener activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        // When run, defers to the static loadNextPage of the held TicketListScrollListener.
        TicketListScrollListener.loadNextPage(this.activity);
    }
}
