/*
 * Bridges OADatePicker's date-picked callback to ManageProfileActivity's static onDatePicked for
 * the activity held since construction. The callback carries no date, and none is forwarded.
 */
package app.core;

import com.meldalio.oneapp.core.widgets.OADatePicker;
import com.meldalio.oneapp.service.components.manageprofile.ManageProfileActivity;

public final class ManageProfileDatePickerListener implements OADatePicker.OnDatePickedListener {

    private final ManageProfileActivity activity;

    public ManageProfileDatePickerListener(ManageProfileActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onDatePicked() {
        ManageProfileActivity.onDatePicked(activity);
    }
}
