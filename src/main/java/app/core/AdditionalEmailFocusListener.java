/*
 * Forwards focus changes to ManageProfileActivity's static onAdditionalEmailFocusChanged handler.
 * It passes the AdditionalEmailChangeLabelItem captured at construction along with the new focus
 * flag, and drops the view argument.
 */
package app.core;

import android.view.View;

import com.meldalio.oneapp.service.components.manageprofile.AdditionalEmailChangeLabelItem;
import com.meldalio.oneapp.service.components.manageprofile.ManageProfileActivity;

public final class AdditionalEmailFocusListener implements View.OnFocusChangeListener {

    private final AdditionalEmailChangeLabelItem item;

    public AdditionalEmailFocusListener(AdditionalEmailChangeLabelItem item) {
        this.item = item;

    }

    @Override
    public final void onFocusChange(View v, boolean hasFocus) {
        ManageProfileActivity.onAdditionalEmailFocusChanged(item, hasFocus);
    }

}
