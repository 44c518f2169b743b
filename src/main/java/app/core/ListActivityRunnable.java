package app.core;

import com.meldalio.oneapp.helpandsupport.components.SupportTicketList.TicketSearchScrollListener;

public final class ListActivityRunnable implements Runnable {


    private final TicketSearchScrollListener activity;

    public ListActivityRunnable(TicketSearchScrollListener activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        // When run, defers to the static loadNextPage of the held TicketSearchScrollListener.
        TicketSearchScrollListener.loadNextPage(this.activity);
    }
}
