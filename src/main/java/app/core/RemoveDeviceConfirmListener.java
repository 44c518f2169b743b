package app.core;

import android.view.View;

import com.meldalio.oneapp.homegateway.components.device.components.devicesettings.DeviceSettingsActivity;

/** The confirming button of the dialog before a device's internet is blocked: block it. */
public final class RemoveDeviceConfirmListener implements View.OnClickListener {

    private final DeviceSettingsActivity activity;

    public RemoveDeviceConfirmListener(DeviceSettingsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        DeviceSettingsActivity.onConnectionChangeDenied(activity);
    }
}
