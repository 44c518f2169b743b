/*
 * Each click calls ManageServiceActivity's static refreshService with the activity kept from
 * construction, ignoring the clicked view.
 */
package app.core;

import com.meldalio.oneapp.service.components.manageservice.ManageServiceActivity;

/** The info dialog's confirm button: reloads the service. */
public final class InfoDialogConfirmListener implements android.view.View.OnClickListener {

    private final ManageServiceActivity activity;

    public InfoDialogConfirmListener(ManageServiceActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(android.view.View view) {
        ManageServiceActivity.refreshService(activity);
    }
}
