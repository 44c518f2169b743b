/*
 * Click listener that sends a tap to SlaveSimCardInfoFragment.onSecondaryClicked for the fragment
 * it holds.
 */
package app.core;

import android.view.View;

import com.meldalio.oneapp.service.components.manageservice.components.slaveSim.slaveSimCardInfo.SlaveSimCardInfoFragment;

public final class SlaveSimCardInfoSecondaryClickListener implements View.OnClickListener {
    private final SlaveSimCardInfoFragment fragment;

    public SlaveSimCardInfoSecondaryClickListener(SlaveSimCardInfoFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        // The clicked View is not used.
        SlaveSimCardInfoFragment.onSecondaryClicked(fragment);
    }
}
