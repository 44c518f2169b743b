/*
 * Forwards a tap on its view to ManageServiceActivity.onConfirmClicked for the activity it was
 * built with. It holds that activity for as long as the listener lives.
 */
package app.core;

import com.meldalio.oneapp.service.components.manageservice.ManageServiceActivity;

/** The onboarding footer's next button. */
public final class HgwNextClickListener implements android.view.View.OnClickListener {

    private final ManageServiceActivity activity;

    public HgwNextClickListener(ManageServiceActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(android.view.View view) {
        ManageServiceActivity.onConfirmClicked(activity);
    }
}
