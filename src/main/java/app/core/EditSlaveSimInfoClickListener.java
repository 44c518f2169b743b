/*
 * Click listener that sends a tap on the save action to EditSlaveSimInfoFragment.onSaveClicked for
 * the fragment it holds.
 */
package app.core;

import android.view.View;

import com.meldalio.oneapp.service.components.manageservice.components.slaveSim.editSlaveSimInfo.EditSlaveSimInfoFragment;

public final class EditSlaveSimInfoClickListener implements View.OnClickListener {
    private final EditSlaveSimInfoFragment fragment;

    public EditSlaveSimInfoClickListener(EditSlaveSimInfoFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        // The clicked View is not used.
        EditSlaveSimInfoFragment.onSaveClicked(fragment);
    }
}
