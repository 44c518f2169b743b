/*
 * Holds the dashboard fragment it was created for. On every click it hands that fragment to the
 * fragment's static help and support opener, ignoring which view was clicked.
 */
package app.core;

import android.view.View;

import com.meldalio.oneapp.homegateway.components.hgwdashboard.HgwDashboardFragment;

/** The dashboard's help and support button. */
public final class HelpListener implements View.OnClickListener {

    private final HgwDashboardFragment fragment;

    public HelpListener(HgwDashboardFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        HgwDashboardFragment.openHelpAndSupport(fragment);
    }
}
