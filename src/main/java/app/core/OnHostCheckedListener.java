/*
 * Each check box holds its own listener bound to one host, so a change reports which host it
 * belongs to, along with its new checked state, to the activity's static onHostChecked.
 */
package app.core;

import android.widget.CompoundButton;

import com.meldalio.oneapp.homegateway.components.timerules.selectdevices.SelectDevicesActivity;
import com.meldalio.oneapp.homegatewayinterface.data.entity.datamodel.Host;

/**
 * One host's check box in the device choice of a time rule.
 */
public final class OnHostCheckedListener implements CompoundButton.OnCheckedChangeListener {

    private final SelectDevicesActivity activity;
    private final Host host;

    public OnHostCheckedListener(SelectDevicesActivity activity, Host host) {
        this.activity = activity;
        this.host = host;
    }

    @Override
    public void onCheckedChanged(CompoundButton button, boolean isChecked) {
        // Called for both checking and unchecking.
        SelectDevicesActivity.onHostChecked(activity, host, isChecked);
    }
}
