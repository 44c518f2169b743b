/*
 * Runnable that, when run, calls JuvoStatusAndHistoryActivity$3.loadNextPage with the object given
 * at construction, so the next-page load happens whenever the task runs.
 */
package app.core;

import com.meldalio.oneapp.service.components.juvostatusandhistory.JuvoStatusAndHistoryActivity$3;

public final class ActivityRefreshTask implements Runnable {

    private final JuvoStatusAndHistoryActivity$3 activity;

    public ActivityRefreshTask(JuvoStatusAndHistoryActivity$3 activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        JuvoStatusAndHistoryActivity$3.loadNextPage(activity);
    }
}
