/*
 * When run, calls TabbedHomeFragment.refreshTabs on the fragment captured at construction, so the
 * refresh can be posted or delayed.
 */
package app.core;

import com.meldalio.oneapp.homeinterface.base.TabbedHomeFragment;

public final class TabsRefreshRunnable implements Runnable {

    private final TabbedHomeFragment fragment;

    public TabsRefreshRunnable(TabbedHomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void run() {
    	TabbedHomeFragment.refreshTabs(fragment);
    }
}
