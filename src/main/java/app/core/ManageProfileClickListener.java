/*
 * Routes clicks on whatever view it is attached to into ManageProfileActivity's static
 * onActionClicked for the activity captured at construction. The clicked view is not passed on.
 */
package app.core;

import android.view.View;

import com.meldalio.oneapp.service.components.manageprofile.ManageProfileActivity;

public final class ManageProfileClickListener implements View.OnClickListener {

    private final ManageProfileActivity activity;

    public ManageProfileClickListener(ManageProfileActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        ManageProfileActivity.onActionClicked(activity);
    }
}
