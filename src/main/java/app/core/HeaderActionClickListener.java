/*
 * A click listener that keeps the service activity it was built with. On any click it calls that
 * activity's static back navigation with it, ignoring which view was clicked.
 */
package app.core;

import com.meldalio.oneapp.service.components.manageservice.ManageServiceActivity;

/** The header's back action: leaves the service screen. */
public final class HeaderActionClickListener implements android.view.View.OnClickListener {

    private final ManageServiceActivity activity;

    public HeaderActionClickListener(ManageServiceActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(android.view.View view) {
        ManageServiceActivity.navigateBack(activity);
    }
}
