/*
 * Checked-change listener bound to one consent of a PrivacyConsentFragment. Every change of
 * checked state calls the fragment's static onConsentChanged with the fragment, that consent and
 * the new isChecked value, ignoring which button fired.
 */
package app.core;

import android.widget.CompoundButton;

import com.meldalio.oneapp.setting.api.model.Consent;
import com.meldalio.oneapp.setting.components.consents.view.consent.PrivacyConsentFragment;

public final class PrivacyConsentConsentCheckedListener implements CompoundButton.OnCheckedChangeListener {
    private final PrivacyConsentFragment fragment;
    private final Consent consent;

    public PrivacyConsentConsentCheckedListener(PrivacyConsentFragment privacyConsentFragment, Consent consent) {
        this.fragment = privacyConsentFragment;
        this.consent = consent;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        PrivacyConsentFragment.onConsentChanged(this.fragment, this.consent, isChecked);
    }
}
