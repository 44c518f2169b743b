/*
 * Checked-change listener tied to one consent: whenever the checked state changes, it reports that
 * consent and the new state to the presenter's onConsentChecked. Which button fired is ignored.
 */
package app.core;

import android.widget.CompoundButton;

import com.meldalio.oneapp.setting.api.model.Consent;

final class ConsentCheckedListener implements CompoundButton.OnCheckedChangeListener {
    private final Consent consent;
    private final ConsentCheckboxPresenter presenter;

    public ConsentCheckedListener(ConsentCheckboxPresenter consentCheckboxPresenter, Consent consent) {
        this.presenter = consentCheckboxPresenter;
        this.consent = consent;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean z) {
        this.presenter.onConsentChecked(this.consent, z);
    }
}
