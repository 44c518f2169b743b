/*
 * Click listener binding one consent to a PrivacyConsentBottomSheetFragment. A click calls the
 * fragment's static onConsentDocumentClicked with the fragment and the stored consent, so the
 * handler acts on that consent's document. The clicked view is not used.
 */
package app.core;

import android.view.View;

import com.meldalio.oneapp.setting.api.model.Consent;
import com.meldalio.oneapp.setting.components.consents.view.consent.PrivacyConsentBottomSheetFragment;

public final class PrivacyConsentBottomSheetConsentSaveClickListener implements View.OnClickListener {
    private final PrivacyConsentBottomSheetFragment fragment;
    private final Consent consent;

    public PrivacyConsentBottomSheetConsentSaveClickListener(PrivacyConsentBottomSheetFragment privacyConsentBottomSheetFragment, Consent consent) {
        this.fragment = privacyConsentBottomSheetFragment;
        this.consent = consent;
    }

    @Override
    public final void onClick(View view) {
        PrivacyConsentBottomSheetFragment.onConsentDocumentClicked(this.fragment, this.consent);
    }
}
