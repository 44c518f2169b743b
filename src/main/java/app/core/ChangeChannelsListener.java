/*
 * Forwards a click to SelectBandActivity's static applyChannelChange, for the activity captured at
 * construction; the listener keeps that activity for as long as the button keeps the listener.
 */
package app.core;

import android.view.View;

import com.meldalio.oneapp.homegateway.components.gatewaysettings.components.selectband.SelectBandActivity;

/** A button of the band screen (SelectBandActivity.applyChannelChange). */
public final class ChangeChannelsListener implements View.OnClickListener {

    private final SelectBandActivity activity;

    public ChangeChannelsListener(SelectBandActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        SelectBandActivity.applyChannelChange(activity);
    }
}
