/*
 * Looks up the four views of RecoveryPasswordActivity in a given root view and assigns them
 * straight to its package-visible fields; unbind reverses this. Each id must match the one in the
 * activity's @BindView annotation, or the wrong view is bound or the lookup throws.
 */
package com.meldalio.oneapp.auth.components.recovery.password;

import android.view.View;

import butterknife.Unbinder;

import com.meldalio.oneapp.core.widgets.AppEditText;
import com.meldalio.oneapp.core.widgets.SubmitButton;

import com.meldalio.oneapp.core.widgets.AppButton;
import app.core.ValidationInstructionTextView;
import butterknife.internal.Utils;

public class RecoveryPasswordActivity_ViewBinding implements Unbinder {

    private RecoveryPasswordActivity target;

    public RecoveryPasswordActivity_ViewBinding(RecoveryPasswordActivity target, View source) {
        this.target = target;

        // Each lookup throws if its id is missing from source or the view has another type, so a
        // layout lacking any of the four views fails at bind time rather than later.
        target.mUsernameInput = Utils.findRequiredViewAsType(source, 2131297848, "field 'mUsernameInput'", AppEditText.class);
        target.mSubmitButton = Utils.findRequiredViewAsType(source, 2131297847, "field 'mSubmitButton'", SubmitButton.class);
        // The field's declared type must accept ValidationInstructionTextView, which the activity
        // then exposes as ValidationInstruction.
        target.mValidationInstruction = Utils.findRequiredViewAsType(source, 2131297849, "field 'mValidationInstruction'", ValidationInstructionTextView.class);
        target.mForgotUsernameButton = Utils.findRequiredViewAsType(source, 2131297846, "field 'mForgotUsernameButton'", AppButton.class);
    }

    @Override
    public void unbind() {
        RecoveryPasswordActivity target = this.target;
        // Calling unbind twice throws, because the first call nulls target.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // target is cleared before the fields, so the activity no longer holds these views after
        // unbind.
        this.target = null;
        target.mUsernameInput = null;
        target.mSubmitButton = null;
        target.mValidationInstruction = null;
        target.mForgotUsernameButton = null;
    }
}
