/*
 * Routes a reboot button click by its host. From the configuration page it only shows the
 * confirming dialog; from the reboot screen it starts the reboot at once.
 */
package app.core;

import android.view.View;

import com.meldalio.oneapp.homegateway.components.gatewaysettings.components.reboot.RebootActivity;

/**
 * The reboot button of the reboot screen.
 */
public final class RebootClickListener implements View.OnClickListener {

    private final RebootActivity activity;
    private final com.meldalio.oneapp.homegateway.components.gatewaysettings.components.configuration.RouterConfigurationFragment fragment;

    public RebootClickListener(RebootActivity activity) {
        this.activity = activity;
        this.fragment = null;
    }

    /** The reboot button of the Wi-Fi configuration page, which asks first. */
    public RebootClickListener(com.meldalio.oneapp.homegateway.components.gatewaysettings.components.configuration.RouterConfigurationFragment fragment) {
        this.activity = null;
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        // Only the configuration page's constructor sets the fragment, so a non-null fragment
        // means the click must ask first.
        if (fragment != null) {
            com.meldalio.oneapp.homegateway.components.gatewaysettings.components.configuration.RouterConfigurationFragment.showRebootDialog(fragment);
            return;
        }
        // Otherwise the activity constructor was used.
        RebootActivity.onRebootClicked(activity);
    }
}
