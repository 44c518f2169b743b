/*
 * Forwards each change of the time rule screen's every-day box to the screen's static handler,
 * with the screen held since construction and the new checked state.
 */
package app.core;

import android.widget.CompoundButton;

import com.meldalio.oneapp.homegateway.components.timerules.createtimerule.CreateTimeRuleActivity;

/** The time rule screen's every-day box. */
public final class EverydayCheckedListener implements CompoundButton.OnCheckedChangeListener {

    private final CreateTimeRuleActivity activity;

    public EverydayCheckedListener(CreateTimeRuleActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(CompoundButton button, boolean checked) {
        CreateTimeRuleActivity.onEverydayCheckedChanged(activity, checked);
    }
}
