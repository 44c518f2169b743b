/*
 * Click listener holding one AppCheckbox; a click on whatever view it is set on calls
 * NotificationConsentFragment.toggleCheckbox with that checkbox rather than the clicked view.
 */
package app.core;

import android.view.View;

import com.meldalio.oneapp.core.widgets.compoundbutton.AppCheckbox;
import com.meldalio.oneapp.setting.components.consents.view.notification.NotificationConsentFragment;

public final class NotificationConsentCheckboxClickListener implements View.OnClickListener {
    private final AppCheckbox checkbox;

    public NotificationConsentCheckboxClickListener(AppCheckbox appCheckbox) {
        this.checkbox = appCheckbox;
    }

    @Override
    public final void onClick(View view) {
        NotificationConsentFragment.toggleCheckbox(this.checkbox);
    }
}
