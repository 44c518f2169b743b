/*
 * Forwards a click on the device settings' edit button to the settings screen's static rename
 * handler, passing the screen given at construction.
 */
package app.core;

import android.view.View;

import com.meldalio.oneapp.homegateway.components.device.components.devicesettings.DeviceSettingsActivity;

/** The device settings' edit button: renaming the device. */
public final class EditNameListener implements View.OnClickListener {

    private final DeviceSettingsActivity activity;

    public EditNameListener(DeviceSettingsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        DeviceSettingsActivity.onEditDeviceName(activity);
    }
}
