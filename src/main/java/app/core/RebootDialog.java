/*
 * Holds the listener of the reboot dialog's confirming button, which passes the click to the
 * configuration fragment's static handler for a confirmed reboot.
 */
package app.core;

import android.view.View;

import com.meldalio.oneapp.homegateway.components.gatewaysettings.components.configuration.RouterConfigurationFragment;

/** The confirming button of the reboot dialog of the Wi-Fi configuration page. */
public final class RebootDialog {

    /**
     * Private, so no instances are made outside the class; it only holds the nested listener.
     */
    private RebootDialog() {
    }

    public static final class RebootDialogListener implements View.OnClickListener {

        private final RouterConfigurationFragment fragment;

        public RebootDialogListener(RouterConfigurationFragment fragment) {
            this.fragment = fragment;
        }

        @Override
        public void onClick(View view) {
            RouterConfigurationFragment.onRebootConfirmed(fragment);
        }
    }
}
