/*
 * Binds the request-PIN screen's input field, submit button and validation text into the activity
 * and clears them on unbind. A missing id or a mismatched view type makes the constructor fail at
 * once. Unbind works only once: a second call throws, because target has already been set to null.
 */
package com.meldalio.oneapp.auth.components.otp.requestpin;

import android.view.View;

import butterknife.Unbinder;

import app.core.R;
import com.meldalio.oneapp.core.widgets.AppEditText;
import com.meldalio.oneapp.core.widgets.SubmitButton;

import app.core.ValidationInstructionTextView;
import butterknife.internal.Utils;

public class BaseRequestPinActivity_ViewBinding implements Unbinder {

    private BaseRequestPinActivity target;

    public BaseRequestPinActivity_ViewBinding(BaseRequestPinActivity baseRequestPinActivity, View view) {
        this.target = baseRequestPinActivity;
        baseRequestPinActivity.mInputField = Utils.findRequiredViewAsType(view, R.id.inputField, "field 'mInputField'", AppEditText.class);
        baseRequestPinActivity.mSubmitBtn = Utils.findRequiredViewAsType(view, R.id.submitBtn, "field 'mSubmitBtn'", SubmitButton.class);
        baseRequestPinActivity.mValidationInstruction = Utils.findRequiredViewAsType(view, R.id.validationInstruction, "field 'mValidationInstruction'", ValidationInstructionTextView.class);
    }

    @Override
    public void unbind() {
        BaseRequestPinActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing target first is what makes a later unbind call stop at the guard.
        this.target = null;
        target.mInputField = null;
        target.mSubmitBtn = null;
        target.mValidationInstruction = null;
    }
}
