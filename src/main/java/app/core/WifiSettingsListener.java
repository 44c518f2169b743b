/*
 * Passes a tap on the dashboard's Wi-Fi settings button to the fragment's static openWifiSettings,
 * handing it the fragment bound at construction; the tapped view is unused.
 */
package app.core;

import android.view.View;

import com.meldalio.oneapp.homegateway.components.hgwdashboard.HgwDashboardFragment;

/** The dashboard's button that opens the phone's Wi-Fi settings. */
public final class WifiSettingsListener implements View.OnClickListener {

    private final HgwDashboardFragment fragment;

    public WifiSettingsListener(HgwDashboardFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        HgwDashboardFragment.openWifiSettings(fragment);
    }
}
