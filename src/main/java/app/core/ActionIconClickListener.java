/*
 * Sends a tap on the header's action icon to the manage-service activity's onAction1Clicked, using
 * the activity captured at construction.
 */
package app.core;

import com.meldalio.oneapp.service.components.manageservice.ManageServiceActivity;

/** The header's action icon. */
public final class ActionIconClickListener implements android.view.View.OnClickListener {

    private final ManageServiceActivity activity;

    public ActionIconClickListener(ManageServiceActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(android.view.View view) {
        ManageServiceActivity.onAction1Clicked(activity);
    }
}
