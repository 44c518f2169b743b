/*
 * A click listener that keeps the Wi-Fi channel activity it was built with. On each click it
 * passes that activity to the activity's static help and support handler. The clicked view is not
 * used.
 */
package app.core;

import android.view.View;

import com.meldalio.oneapp.homegateway.components.gatewaysettings.components.radiochannel.RadioChannelActivity;

/** The help and support button of the Wi-Fi channel screen. */
public final class HelpAndSupportListener implements View.OnClickListener {

    private final RadioChannelActivity activity;

    public HelpAndSupportListener(RadioChannelActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        RadioChannelActivity.onHelpAndSupportClicked(activity);
    }
}
