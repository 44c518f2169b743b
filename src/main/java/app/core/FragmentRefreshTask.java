/*
 * Runnable that, when run, calls BaseActivateAddonFragment.refresh on the fragment given at
 * construction, so a refresh can be scheduled for later.
 */
package app.core;

import com.meldalio.oneapp.service.components.addon.baseactivateaddon.BaseActivateAddonFragment;

public final class FragmentRefreshTask implements Runnable {
    private final BaseActivateAddonFragment fragment;

    public FragmentRefreshTask(BaseActivateAddonFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        BaseActivateAddonFragment.refresh(fragment);
    }
}
