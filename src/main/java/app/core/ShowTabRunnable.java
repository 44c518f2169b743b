/*
 * Delays showing a tab: when run, it calls the adapter's static showTab with the adapter and tab
 * captured at construction, so the call can be posted for later.
 */
package app.core;

import com.meldalio.oneapp.homeinterface.base.TabbedHomeFragment;

public final class ShowTabRunnable implements Runnable {

    private final TabbedHomeFragment.TabAdapter host;

    private final ScrollableTab tab;

    public ShowTabRunnable(TabbedHomeFragment.TabAdapter host, ScrollableTab tab) {
        this.host = host;
        this.tab = tab;
    }

    @Override
    public final void run() {
        TabbedHomeFragment.TabAdapter.showTab(host, tab);
    }
}
