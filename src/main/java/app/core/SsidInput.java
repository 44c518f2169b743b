/*
 * Lets the router configuration page react to SSID edits by forwarding each completed text change
 * to the page's static onSsidChanged.
 */
package app.core;

import android.text.Editable;
import android.text.TextWatcher;

import com.meldalio.oneapp.homegateway.components.gatewaysettings.components.configuration.RouterConfigurationFragment;

/** A field of the Wi-Fi configuration page: each change updates whether the changes can be saved. */
public final class SsidInput {

    /**
     * A holder for the watcher class only; it is never instantiated.
     */
    private SsidInput() {
    }

    public static final class SsidTextWatcher implements TextWatcher {

        private final RouterConfigurationFragment fragment;

        public SsidTextWatcher(RouterConfigurationFragment fragment) {
            this.fragment = fragment;
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            // Only afterTextChanged acts, so each edit triggers exactly one update call with the
            // fragment given at construction.
            RouterConfigurationFragment.onSsidChanged(fragment);
        }
    }
}
