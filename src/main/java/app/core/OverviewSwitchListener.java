package app.core;

import android.widget.CompoundButton;

import com.meldalio.oneapp.homegateway.components.gatewaysettings.components.configuration.RouterConfigurationFragment;

/** The switch of the Wi-Fi configuration page that shows or hides the router's card on the overview. */
public final class OverviewSwitchListener implements CompoundButton.OnCheckedChangeListener {

    private final RouterConfigurationFragment fragment;

    public OverviewSwitchListener(RouterConfigurationFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onCheckedChanged(CompoundButton button, boolean checked) {
        RouterConfigurationFragment.setOverviewEnabled(fragment, checked);
    }
}
