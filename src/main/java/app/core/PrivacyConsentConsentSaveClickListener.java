/*
 * Click listener binding one consent to a PrivacyConsentFragment. A click calls the fragment's
 * static onConsentClicked with the fragment and the stored consent, not with the clicked view.
 */
package app.core;

import android.view.View;

import com.meldalio.oneapp.setting.api.model.Consent;
import com.meldalio.oneapp.setting.components.consents.view.consent.PrivacyConsentFragment;

public final class PrivacyConsentConsentSaveClickListener implements View.OnClickListener {
    private final PrivacyConsentFragment fragment;
    private final Consent consent;

    public PrivacyConsentConsentSaveClickListener(PrivacyConsentFragment privacyConsentFragment, Consent consent) {
        this.fragment = privacyConsentFragment;
        this.consent = consent;
    }

    @Override
    public final void onClick(View view) {
        PrivacyConsentFragment.onConsentClicked(this.fragment, this.consent);
    }
}
