/*
 * Passes every click, whatever view it came from, to the time rule screen's static add-devices
 * handler, along with the activity given at construction.
 */
package app.core;

import android.view.View;

import com.meldalio.oneapp.homegateway.components.timerules.createtimerule.CreateTimeRuleActivity;

/** The time rule screen's "add devices" link. */
public final class AddDevicesClickListener implements View.OnClickListener {

    private final CreateTimeRuleActivity activity;

    public AddDevicesClickListener(CreateTimeRuleActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        CreateTimeRuleActivity.onAddDevicesClicked(activity);
    }
}
