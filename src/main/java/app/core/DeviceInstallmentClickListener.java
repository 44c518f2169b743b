/*
 * Routes a tap on the instalment row to the static ManageServiceActivity.openBottomSheetDetails
 * for the activity passed at construction; the tapped view is ignored.
 */
package app.core;

import com.meldalio.oneapp.service.components.manageservice.ManageServiceActivity;

/** The device instalment row: its details sheet. */
public final class DeviceInstallmentClickListener implements android.view.View.OnClickListener {

    private final ManageServiceActivity activity;

    public DeviceInstallmentClickListener(ManageServiceActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(android.view.View view) {
        ManageServiceActivity.openBottomSheetDetails(activity);
    }
}
