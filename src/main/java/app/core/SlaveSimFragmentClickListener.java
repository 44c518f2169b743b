/*
 * Click listener that sends a tap to SlaveSimFragment.onActionClicked for the fragment it holds;
 * the clicked View is not used.
 */
package app.core;

import android.view.View;

import com.meldalio.oneapp.service.components.manageservice.components.slaveSim.SlaveSimFragment;

public final class SlaveSimFragmentClickListener implements View.OnClickListener {
    private final SlaveSimFragment fragment;

    public SlaveSimFragmentClickListener(SlaveSimFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        SlaveSimFragment.onActionClicked(fragment);
    }
}
