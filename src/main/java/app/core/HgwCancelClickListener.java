/*
 * Keeps the service activity given at construction. On each click it calls the activity's static
 * decline handler with it and does not consult the clicked view.
 */
package app.core;

import com.meldalio.oneapp.service.components.manageservice.ManageServiceActivity;

/** The onboarding footer's cancel button. */
public final class HgwCancelClickListener implements android.view.View.OnClickListener {

    private final ManageServiceActivity activity;

    public HgwCancelClickListener(ManageServiceActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(android.view.View view) {
        ManageServiceActivity.onDeclineClicked(activity);
    }
}
