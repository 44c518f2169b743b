/*
 * Click listener binding one consent to a PrivacyConsentBottomSheetFragment. Each click calls the
 * fragment's static onConsentClicked with both, so the handler knows which consent was clicked
 * without reading the view. One instance therefore serves a single consent.
 */
package app.core;

import android.view.View;

import com.meldalio.oneapp.setting.api.model.Consent;
import com.meldalio.oneapp.setting.components.consents.view.consent.PrivacyConsentBottomSheetFragment;

public final class PrivacyConsentBottomSheetConsentClickListener implements View.OnClickListener {
    private final PrivacyConsentBottomSheetFragment fragment;
    private final Consent consent;

    public PrivacyConsentBottomSheetConsentClickListener(PrivacyConsentBottomSheetFragment privacyConsentBottomSheetFragment, Consent consent) {
        this.fragment = privacyConsentBottomSheetFragment;
        this.consent = consent;
    }

    @Override
    public final void onClick(View view) {
        PrivacyConsentBottomSheetFragment.onConsentClicked(this.fragment, this.consent);
    }
}
