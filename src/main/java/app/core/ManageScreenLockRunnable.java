/*
 * When run, calls ManageScreenLockActivity's static runPendingAction for the activity given at
 * construction, so that work can be posted wherever a Runnable is accepted.
 */
package app.core;

import com.meldalio.oneapp.screenlock.components.managescreenlock.ManageScreenLockActivity;

public final class ManageScreenLockRunnable implements Runnable {

    private final ManageScreenLockActivity activity;

    public ManageScreenLockRunnable(final ManageScreenLockActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        ManageScreenLockActivity.runPendingAction(activity);
    }
}
