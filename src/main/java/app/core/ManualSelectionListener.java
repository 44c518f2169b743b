/*
 * Forwards a click on the manual channel button to RadioChannelActivity's static handler. It
 * passes the activity kept since construction, not the clicked view.
 */
package app.core;

import android.view.View;

import com.meldalio.oneapp.homegateway.components.gatewaysettings.components.radiochannel.RadioChannelActivity;

/** The manual channel choice button of the Wi-Fi channel screen. */
public final class ManualSelectionListener implements View.OnClickListener {

    private final RadioChannelActivity activity;

    public ManualSelectionListener(RadioChannelActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        RadioChannelActivity.onManualSelectionClicked(activity);
    }
}
