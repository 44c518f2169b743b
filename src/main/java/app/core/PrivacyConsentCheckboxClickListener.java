/*
 * Click listener that keeps one AppCheckbox; a click on the view it is attached to calls
 * PrivacyConsentFragment.toggleCheckbox with that checkbox.
 */
package app.core;

import android.view.View;

import com.meldalio.oneapp.core.widgets.compoundbutton.AppCheckbox;
import com.meldalio.oneapp.setting.components.consents.view.consent.PrivacyConsentFragment;

public final class PrivacyConsentCheckboxClickListener implements View.OnClickListener {
    private final AppCheckbox checkbox;

    public PrivacyConsentCheckboxClickListener(AppCheckbox appCheckbox) {
        this.checkbox = appCheckbox;
    }

    @Override
    public final void onClick(View view) {
        PrivacyConsentFragment.toggleCheckbox(this.checkbox);
    }
}
