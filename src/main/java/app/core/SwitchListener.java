/*
 * Forwards each checked-state change of a compound button to MultiRingActivity.applySwitchState,
 * passing the activity given at construction and the new state.
 */
package app.core;

import android.widget.CompoundButton;

import com.meldalio.oneapp.service.components.manageservice.components.multiring.MultiRingActivity;

/** Hands the multi-ring switch's change to its screen. */
public final class SwitchListener implements CompoundButton.OnCheckedChangeListener {

    private final MultiRingActivity activity;

    public SwitchListener(MultiRingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // The button argument is unused; only the boolean reaches the activity.
        MultiRingActivity.applySwitchState(activity, isChecked);
    }
}
