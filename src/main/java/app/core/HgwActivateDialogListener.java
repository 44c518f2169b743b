/*
 * Keeps the service activity given at construction. Each click is forwarded to the activity's
 * static activate handler with it, without looking at the clicked view.
 */
package app.core;

import com.meldalio.oneapp.service.components.manageservice.ManageServiceActivity;

/** The router dialog's activate button. */
public final class HgwActivateDialogListener implements android.view.View.OnClickListener {

    private final ManageServiceActivity activity;

    public HgwActivateDialogListener(ManageServiceActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(android.view.View view) {
        ManageServiceActivity.onHgwActivateClicked(activity);
    }
}
