/*
 * Forwards each click to RadioChannelActivity's static onAutomaticSelectionClicked, passing the
 * activity given at construction.
 */
package app.core;

import android.view.View;

import com.meldalio.oneapp.homegateway.components.gatewaysettings.components.radiochannel.RadioChannelActivity;

/** The automatic channel choice button of the Wi-Fi channel screen. */
public final class AutomaticSelectionListener implements View.OnClickListener {

    private final RadioChannelActivity activity;

    public AutomaticSelectionListener(RadioChannelActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // The clicked view is ignored, and only the stored activity is passed on.
        RadioChannelActivity.onAutomaticSelectionClicked(activity);
    }
}
