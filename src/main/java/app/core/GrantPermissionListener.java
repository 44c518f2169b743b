package app.core;

import android.view.View;

import com.meldalio.oneapp.homegateway.components.gatewaysettings.components.channelinterference.ChannelInterferenceActivity;

/**
 * The channel screen's button shown without the location permission: hands the press to the
 * screen's presenter.
 */
public final class GrantPermissionListener implements View.OnClickListener {

    private final ChannelInterferenceActivity activity;

    public GrantPermissionListener(ChannelInterferenceActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        ChannelInterferenceActivity.refreshChannels(activity);
    }
}
