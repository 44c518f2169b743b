/*
 * Runnable that calls EditSlaveSimInfoFragment.refreshData for its held fragment each time it
 * runs, on whichever thread runs it.
 */
package app.core;

import com.meldalio.oneapp.service.components.manageservice.components.slaveSim.editSlaveSimInfo.EditSlaveSimInfoFragment;

public final class EditSlaveSimInfoRunnable implements Runnable {
    private final EditSlaveSimInfoFragment fragment;

    public EditSlaveSimInfoRunnable(EditSlaveSimInfoFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        EditSlaveSimInfoFragment.refreshData(fragment);
    }
}
