package app.core;

import android.view.View;

import com.meldalio.oneapp.homegateway.components.device.components.devicesettings.DeviceSettingsActivity;

/** The cancel button of the dialog before a device's internet is blocked: the switch goes back on. */
public final class RemoveDeviceCancelListener implements View.OnClickListener {

    private final DeviceSettingsActivity activity;

    public RemoveDeviceCancelListener(DeviceSettingsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        DeviceSettingsActivity.onConnectionChangeConfirmed(activity);
    }
}
