/*
 * Forwards each click to RouterDetailsFragment's static handleKnownDevicesClick with the fragment
 * captured at construction, ignoring which view was clicked.
 */
package app.core;

import android.view.View;

import com.meldalio.oneapp.homegateway.components.gatewaysettings.components.routerdetails.RouterDetailsFragment;

/** The known devices entry of the router's details page. */
public final class KnownDevicesClickListener implements View.OnClickListener {

    /**
     * Kept for the listener's lifetime and passed on unchanged on every click.
     */
    private final RouterDetailsFragment fragment;

    public KnownDevicesClickListener(RouterDetailsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        RouterDetailsFragment.handleKnownDevicesClick(fragment);
    }
}
