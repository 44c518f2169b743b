/*
 * Forwards a click on the back-to-rule button to the activity's static onBackToRuleClicked, with
 * the activity given at construction; the clicked view is not passed on.
 */
package app.core;

import android.view.View;

import com.meldalio.oneapp.homegateway.components.timerules.selectdevices.SelectDevicesActivity;

/**
 * The "back to rule" button of the device choice.
 */
public final class OnBackToRuleClickListener implements View.OnClickListener {

    private final SelectDevicesActivity activity;

    public OnBackToRuleClickListener(SelectDevicesActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        SelectDevicesActivity.onBackToRuleClicked(activity);
    }
}
