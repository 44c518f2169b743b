/*
 * Forwards each click to HgwDashboardFragment.startSetup for the fragment given at construction,
 * whichever view was clicked.
 */
package app.core;

import android.view.View;

import com.meldalio.oneapp.homegateway.components.hgwdashboard.HgwDashboardFragment;

/** The dashboard's setup button: the router's setup. */
public final class StartSetupListener implements View.OnClickListener {

    private final HgwDashboardFragment fragment;

    public StartSetupListener(HgwDashboardFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        // Every click goes to the same held fragment, with no check of its state.
        HgwDashboardFragment.startSetup(fragment);
    }
}
