/*
 * Click listener for a PrivacyConsentBottomSheetFragment: a click on the view it is set on calls
 * the fragment's static acceptAll with the held fragment. The clicked view itself is ignored.
 */
package app.core;

import android.view.View;

import com.meldalio.oneapp.setting.components.consents.view.consent.PrivacyConsentBottomSheetFragment;

public final class PrivacyConsentBottomSheetClickListener implements View.OnClickListener {
    private final PrivacyConsentBottomSheetFragment fragment;

    public PrivacyConsentBottomSheetClickListener(PrivacyConsentBottomSheetFragment privacyConsentBottomSheetFragment) {
        this.fragment = privacyConsentBottomSheetFragment;
    }

    @Override
    public final void onClick(View view) {
        PrivacyConsentBottomSheetFragment.acceptAll(this.fragment);
    }
}
