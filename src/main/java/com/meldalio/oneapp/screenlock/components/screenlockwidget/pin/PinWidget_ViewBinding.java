/*
 * Fills PinWidget's seven view fields by looking each id up under a root view and clears them all
 * again on unbind. Six lookups check the view's class, while the spacer is fetched as a plain
 * View. Every lookup is required, so a missing id fails at construction. unbind works only once,
 * and a second call throws IllegalStateException.
 */
package com.meldalio.oneapp.screenlock.components.screenlockwidget.pin;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import com.meldalio.oneapp.core.widgets.AppEditText;

import app.core.ErrorDialog;
import app.core.R;
import butterknife.internal.Utils;

public class PinWidget_ViewBinding implements Unbinder {
    /**
     * Kept until unbind, which nulls it after reaching the widget's fields.
     */
    private PinWidget target;

    public PinWidget_ViewBinding(PinWidget pinWidget, View view) {
        this.target = pinWidget;
        pinWidget.mAuthenticationState = Utils.findRequiredViewAsType(view, R.id.authentication_state, "field 'mAuthenticationState'", TextView.class);
        pinWidget.mAuthenticationStateDescription = Utils.findRequiredViewAsType(view, R.id.authentication_state_description, "field 'mAuthenticationStateDescription'", TextView.class);
        pinWidget.mAuthenticationStateDescriptionForAuthentication = Utils.findRequiredViewAsType(view, R.id.authentication_state_description_for_authentication, "field 'mAuthenticationStateDescriptionForAuthentication'", TextView.class);
        pinWidget.mPinValueText = Utils.findRequiredViewAsType(view, R.id.pin_value_text, "field 'mPinValueText'", AppEditText.class);
        pinWidget.mCharsRemainingText = Utils.findRequiredViewAsType(view, R.id.chars_remaining_text, "field 'mCharsRemainingText'", TextView.class);
        // Checked against ErrorDialog, the type the field is declared as.
        pinWidget.mManagePinButton = Utils.findRequiredViewAsType(view, R.id.manage_pin_button, "field 'mManagePinButton'", ErrorDialog.class);
        // Required but not type-checked, because the field is a plain View.
        pinWidget.mSpacer = Utils.findRequiredView(view, R.id.spacer, "field 'mSpacer'");
    }

    @Override
    public void unbind() {
        PinWidget pinWidget = this.target;
        if (pinWidget != null) {
            // Cleared first, so a second unbind call falls through to the throw.
            this.target = null;
            pinWidget.mAuthenticationState = null;
            pinWidget.mAuthenticationStateDescription = null;
            pinWidget.mAuthenticationStateDescriptionForAuthentication = null;
            pinWidget.mPinValueText = null;
            pinWidget.mCharsRemainingText = null;
            pinWidget.mManagePinButton = null;
            pinWidget.mSpacer = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
