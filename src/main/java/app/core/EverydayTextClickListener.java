/*
 * Forwards a click on the every-day label to the time rule screen's static handler, passing the
 * screen held since construction; the clicked view is not passed.
 */
package app.core;

import android.view.View;

import com.meldalio.oneapp.homegateway.components.timerules.createtimerule.CreateTimeRuleActivity;

/** The label of the time rule screen's every-day box. */
public final class EverydayTextClickListener implements View.OnClickListener {

    private final CreateTimeRuleActivity activity;

    public EverydayTextClickListener(CreateTimeRuleActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        CreateTimeRuleActivity.onEverydayTextClicked(activity);
    }
}
