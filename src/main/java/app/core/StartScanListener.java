/*
 * Forwards each click to SelectBandActivity.startScan for the activity given at construction; the
 * clicked view plays no part.
 */
package app.core;

import android.view.View;

import com.meldalio.oneapp.homegateway.components.gatewaysettings.components.selectband.SelectBandActivity;

/** A button of the band screen (SelectBandActivity.startScan). */
public final class StartScanListener implements View.OnClickListener {

    private final SelectBandActivity activity;

    public StartScanListener(SelectBandActivity activity) {
        // The activity is stored once, and every later click goes to this same instance.
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        SelectBandActivity.startScan(activity);
    }
}
