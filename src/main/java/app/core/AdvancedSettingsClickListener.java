package app.core;

import android.view.View;

import com.meldalio.oneapp.homegateway.components.gatewaysettings.components.configuration.RouterConfigurationFragment;

/** Opens and closes the advanced settings of the Wi-Fi configuration page. */
public final class AdvancedSettingsClickListener implements View.OnClickListener {

    private final RouterConfigurationFragment fragment;

    public AdvancedSettingsClickListener(RouterConfigurationFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        RouterConfigurationFragment.toggleAdvancedSettings(fragment, view);
    }
}
