/*
 * Click listener that sends a tap on the edit slave SIM info cancel action to
 * EditSlaveSimInfoFragment.onCancelClicked for the fragment it holds.
 */
package app.core;

import android.view.View;

import com.meldalio.oneapp.service.components.manageservice.components.slaveSim.editSlaveSimInfo.EditSlaveSimInfoFragment;

public final class EditSlaveSimInfoActionClickListener implements View.OnClickListener {
    private final EditSlaveSimInfoFragment fragment;

    public EditSlaveSimInfoActionClickListener(EditSlaveSimInfoFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        // The clicked View is not used.
        EditSlaveSimInfoFragment.onCancelClicked(fragment);
    }
}
