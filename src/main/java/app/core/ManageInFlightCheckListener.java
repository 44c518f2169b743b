/*
 * Passes a switch's checked state to the activity's static onInFlightSwitchChanged handler,
 * together with the activity captured at construction, so each listener serves exactly one
 * activity.
 */
package app.core;

import android.widget.CompoundButton;

import com.meldalio.oneapp.inflight.components.manageinflight.ManageInFlightActivity;

public final class ManageInFlightCheckListener implements CompoundButton.OnCheckedChangeListener {
    private final ManageInFlightActivity activity;

    public ManageInFlightCheckListener(ManageInFlightActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        ManageInFlightActivity.onInFlightSwitchChanged(this.activity, isChecked);
    }
}
