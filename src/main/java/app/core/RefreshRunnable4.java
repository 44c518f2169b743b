package app.core;

import com.meldalio.oneapp.homeinterface.base.TabbedHomeFragment;

/**
 * When run, refreshes the tabs of the fragment given at construction.
 */
public final class RefreshRunnable4 implements Runnable {

    private final TabbedHomeFragment fragment;

    public RefreshRunnable4(TabbedHomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void run() {
    	TabbedHomeFragment.refreshTabs(fragment);
    }
}
