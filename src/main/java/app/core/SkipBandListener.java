/*
 * Click listener that passes the band-selection activity it was built with to SelectBandActivity's
 * static skipBand whenever its view is tapped.
 */
package app.core;

import android.view.View;

import com.meldalio.oneapp.homegateway.components.gatewaysettings.components.selectband.SelectBandActivity;

/** A button of the band screen (SelectBandActivity.skipBand). */
public final class SkipBandListener implements View.OnClickListener {

    private final SelectBandActivity activity;

    public SkipBandListener(SelectBandActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        SelectBandActivity.skipBand(activity);
    }
}
