/*
 * Forwards a click on the button to ManageServiceActivity's static handler. It passes the activity
 * kept since construction, not the clicked view.
 */
package app.core;

import com.meldalio.oneapp.service.components.manageservice.ManageServiceActivity;

/** The "more notifications" button: the list of the service's notifications. */
public final class MoreNotificationsClickListener implements android.view.View.OnClickListener {

    private final ManageServiceActivity activity;

    public MoreNotificationsClickListener(ManageServiceActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(android.view.View view) {
        ManageServiceActivity.onMoreClicked(activity);
    }
}
