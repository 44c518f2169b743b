/*
 * Passes a click on the router details page's improve Wi-Fi entry to the fragment's static
 * handler, along with the fragment this listener was built for.
 */
package app.core;

import android.view.View;

import com.meldalio.oneapp.homegateway.components.gatewaysettings.components.routerdetails.RouterDetailsFragment;

/** The improve Wi-Fi entry of the router's details page. */
public final class ImproveWifiClickListener implements View.OnClickListener {

    private final RouterDetailsFragment fragment;

    public ImproveWifiClickListener(RouterDetailsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        RouterDetailsFragment.handleImproveWifiClick(fragment);
    }
}
