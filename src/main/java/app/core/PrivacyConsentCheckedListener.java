/*
 * Checked-change listener bound to one consent of a PrivacyConsentBottomSheetFragment. Each change
 * of checked state calls the fragment's static onConsentChanged with the fragment, that consent
 * and the new state. Which button fired is ignored.
 */
package app.core;

import android.widget.CompoundButton;

import com.meldalio.oneapp.setting.api.model.Consent;
import com.meldalio.oneapp.setting.components.consents.view.consent.PrivacyConsentBottomSheetFragment;

public final class PrivacyConsentCheckedListener implements CompoundButton.OnCheckedChangeListener {
    private final PrivacyConsentBottomSheetFragment fragment;
    private final Consent consent;

    public PrivacyConsentCheckedListener(PrivacyConsentBottomSheetFragment privacyConsentBottomSheetFragment, Consent consent) {
        this.fragment = privacyConsentBottomSheetFragment;
        this.consent = consent;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        PrivacyConsentBottomSheetFragment.onConsentChanged(this.fragment, this.consent, isChecked);
    }
}
