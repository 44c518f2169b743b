/*
 * Serves only as a holder, through its private constructor, for a TextWatcher. After each edit of
 * a field, that watcher calls the static RouterConfigurationFragment.onPasswordChanged with the
 * fragment it was given.
 */
package app.core;

import android.text.Editable;
import android.text.TextWatcher;

import com.meldalio.oneapp.homegateway.components.gatewaysettings.components.configuration.RouterConfigurationFragment;

/** A field of the Wi-Fi configuration page: each change updates whether the changes can be saved. */
public final class PasswordInput {

    private PasswordInput() {
    }

    public static final class PasswordTextWatcher implements TextWatcher {

        private final RouterConfigurationFragment fragment;

        public PasswordTextWatcher(RouterConfigurationFragment fragment) {
            this.fragment = fragment;
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        /**
         * Only the after-change callback acts, so the fragment is told once per edit, after the
         * text has been updated.
         */
        @Override
        public void afterTextChanged(Editable s) {
            RouterConfigurationFragment.onPasswordChanged(fragment);
        }
    }
}
