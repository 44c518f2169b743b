/*
 * Nests a click listener that passes the fragment it holds to RouterConfigurationFragment's static
 * onBandChannelsClicked. The outer class only groups it.
 */
package app.core;

import android.view.View;

import com.meldalio.oneapp.homegateway.components.gatewaysettings.components.configuration.RouterConfigurationFragment;

/** The band channels entry of the Wi-Fi configuration page. */
public final class BandChannels {

    /**
     * The constructor is private and never called, so BandChannels has no instances.
     */
    private BandChannels() {
    }

    public static final class BandChannelsClickListener implements View.OnClickListener {

        private final RouterConfigurationFragment fragment;

        public BandChannelsClickListener(RouterConfigurationFragment fragment) {
            this.fragment = fragment;
        }

        @Override
        public void onClick(View view) {
            // The clicked view is unused, and only the stored fragment is passed.
            RouterConfigurationFragment.onBandChannelsClicked(fragment);
        }
    }
}
