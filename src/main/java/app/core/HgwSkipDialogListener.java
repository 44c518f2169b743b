/*
 * Forwards a tap on its view to ManageServiceActivity.onHgwSkipClicked for the activity it was
 * built with. It holds that activity for as long as the listener lives.
 */
package app.core;

import com.meldalio.oneapp.service.components.manageservice.ManageServiceActivity;

/** The router dialog's skip button. */
public final class HgwSkipDialogListener implements android.view.View.OnClickListener {

    private final ManageServiceActivity activity;

    public HgwSkipDialogListener(ManageServiceActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(android.view.View view) {
        ManageServiceActivity.onHgwSkipClicked(activity);
    }
}
