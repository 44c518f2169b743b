package app.core;

import android.widget.CompoundButton;

import com.meldalio.oneapp.homegateway.components.device.components.devicesettings.DeviceSettingsActivity;

/** The device settings' internet switch: a change the user makes (not the router's state shown) is handled. */
public final class ConnectionToggleListener implements CompoundButton.OnCheckedChangeListener {

    private final DeviceSettingsActivity activity;

    public ConnectionToggleListener(DeviceSettingsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(CompoundButton button, boolean checked) {
        if (checked != activity.mPresenter.isConnected()) {
            DeviceSettingsActivity.confirmRemoveDevice(activity, checked);
        }
    }
}
