/*
 * Checked-change listener that calls PrivacyConsentFragment.onAcceptCheckbox with the fragment and
 * a stored AppCheckbox. The new isChecked value and the firing button are not passed, so the
 * handler gets the stored checkbox and no state.
 */
package app.core;

import android.widget.CompoundButton;

import com.meldalio.oneapp.core.widgets.compoundbutton.AppCheckbox;
import com.meldalio.oneapp.setting.components.consents.view.consent.PrivacyConsentFragment;

public final class PrivacyConsentCheckboxListener implements CompoundButton.OnCheckedChangeListener {
    private final PrivacyConsentFragment fragment;
    private final AppCheckbox checkbox;

    public PrivacyConsentCheckboxListener(PrivacyConsentFragment privacyConsentFragment, AppCheckbox appCheckbox) {
        this.fragment = privacyConsentFragment;
        this.checkbox = appCheckbox;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        PrivacyConsentFragment.onAcceptCheckbox(this.fragment, this.checkbox);
    }
}
