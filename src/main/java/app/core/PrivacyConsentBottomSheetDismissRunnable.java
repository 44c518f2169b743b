/*
 * Runnable holding a PrivacyConsentBottomSheetFragment; running it calls the fragment's static
 * onSkip, so the skip step happens whenever the runnable executes.
 */
package app.core;

import com.meldalio.oneapp.setting.components.consents.view.consent.PrivacyConsentBottomSheetFragment;

public final class PrivacyConsentBottomSheetDismissRunnable implements Runnable {
    private final PrivacyConsentBottomSheetFragment fragment;

    public PrivacyConsentBottomSheetDismissRunnable(PrivacyConsentBottomSheetFragment privacyConsentBottomSheetFragment) {
        this.fragment = privacyConsentBottomSheetFragment;
    }

    @Override
    public final void run() {
        PrivacyConsentBottomSheetFragment.onSkip(this.fragment);
    }
}
