/*
 * Click listener that keeps one AppCheckbox; a click on the view it is set on calls
 * PrivacyConsentBottomSheetFragment.toggleCheckbox with that checkbox rather than with the clicked
 * view.
 */
package app.core;

import android.view.View;

import com.meldalio.oneapp.core.widgets.compoundbutton.AppCheckbox;
import com.meldalio.oneapp.setting.components.consents.view.consent.PrivacyConsentBottomSheetFragment;

public final class PrivacyConsentBottomSheetCheckboxClickListener implements View.OnClickListener {
    private final AppCheckbox checkbox;

    public PrivacyConsentBottomSheetCheckboxClickListener(AppCheckbox appCheckbox) {
        this.checkbox = appCheckbox;
    }

    @Override
    public final void onClick(View view) {
        PrivacyConsentBottomSheetFragment.toggleCheckbox(this.checkbox);
    }
}
