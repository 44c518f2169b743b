/*
 * Click listener binding one consent to a PrivacyConsentFragment. A click calls the fragment's
 * static onConsentDocumentClicked with both, so the handler knows which consent's document to act
 * on.
 */
package app.core;

import android.view.View;

import com.meldalio.oneapp.setting.api.model.Consent;
import com.meldalio.oneapp.setting.components.consents.view.consent.PrivacyConsentFragment;

public final class PrivacyConsentConsentClickListener implements View.OnClickListener {
    private final PrivacyConsentFragment fragment;
    private final Consent consent;

    public PrivacyConsentConsentClickListener(PrivacyConsentFragment privacyConsentFragment, Consent consent) {
        this.fragment = privacyConsentFragment;
        this.consent = consent;
    }

    @Override
    public final void onClick(View view) {
        PrivacyConsentFragment.onConsentDocumentClicked(this.fragment, this.consent);
    }
}
