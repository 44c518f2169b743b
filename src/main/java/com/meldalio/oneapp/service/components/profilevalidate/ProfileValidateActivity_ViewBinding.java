/*
 * Wires the three annotated view fields of ProfileValidateActivity to views found under the given
 * root, and clears them again on unbind. Each lookup throws if the view is missing or of another
 * class, rather than leaving a field null.
 */
package com.meldalio.oneapp.service.components.profilevalidate;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meldalio.oneapp.core.utils.alert.AlertContainerView;
import com.meldalio.oneapp.core.widgets.AppEditText;
import com.meldalio.oneapp.core.widgets.SubmitButton;

public class ProfileValidateActivity_ViewBinding implements Unbinder {
    private ProfileValidateActivity target;

    public ProfileValidateActivity_ViewBinding(ProfileValidateActivity target, View source) {
        this.target = target;

        target.mEmailInput = Utils.findRequiredViewAsType(source, 2131297960, "field 'mEmailInput'", AppEditText.class);
        target.mSubmitButton = Utils.findRequiredViewAsType(source, 2131297961, "field 'mSubmitButton'", SubmitButton.class);
        target.mAlertContainerView = Utils.findRequiredViewAsType(source, 2131298679, "field 'mAlertContainerView'", AlertContainerView.class);
    }

    @Override
    public void unbind() {
        ProfileValidateActivity target = this.target;
        // A second unbind throws, because target was set to null on the first call and the fields
        // are already cleared.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.mEmailInput = null;
        target.mSubmitButton = null;
        target.mAlertContainerView = null;
    }
}
