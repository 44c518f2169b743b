/*
 * Forwards each change of one host's check box to the internet access screen's static
 * setHostInternetAccess, with that screen, the host and the new checked state.
 */
package app.core;

import android.widget.CompoundButton;

import com.meldalio.oneapp.homegateway.components.gatewaysettings.components.internetaccess.InternetAccessActivity;
import com.meldalio.oneapp.homegatewayinterface.data.entity.datamodel.Host;

/**
 * One host's internet-access check box on the internet access screen.
 */
public final class HostCheckedListener implements CompoundButton.OnCheckedChangeListener {

    private final InternetAccessActivity activity;
    private final Host host;

    public HostCheckedListener(InternetAccessActivity activity, Host host) {
        this.activity = activity;
        this.host = host;
    }

    @Override
    public void onCheckedChanged(CompoundButton button, boolean isChecked) {
        // Runs on every checked-state change, including ones made in code through setChecked, not
        // only on user taps.
        InternetAccessActivity.setHostInternetAccess(activity, host, isChecked);
    }
}
