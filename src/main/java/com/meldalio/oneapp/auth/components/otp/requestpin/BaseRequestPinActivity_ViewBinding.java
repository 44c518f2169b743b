package com.meldalio.oneapp.auth.components.otp.requestpin;

import android.view.View;

import butterknife.Unbinder;

import app.core.R;
import com.meldalio.oneapp.core.widgets.AppEditText;
import com.meldalio.oneapp.core.widgets.SubmitButton;

import o.ValidationInstructionView;
import butterknife.internal.Utils;

/**
 * Binds the input, submit button and instruction view. Each id is required, so every subclass
 * layout must contain all three.
 */
public class BaseRequestPinActivity_ViewBinding implements Unbinder {

    private BaseRequestPinActivity target;

    public BaseRequestPinActivity_ViewBinding(BaseRequestPinActivity baseRequestPinActivity, View view) {
        this.target = baseRequestPinActivity;
        baseRequestPinActivity.mInputField = Utils.findRequiredViewAsType(view, R.id.inputField, "field 'mInputField'", AppEditText.class);
        baseRequestPinActivity.mSubmitBtn = Utils.findRequiredViewAsType(view, R.id.submitBtn, "field 'mSubmitBtn'", SubmitButton.class);
        baseRequestPinActivity.mValidationInstruction = Utils.findRequiredViewAsType(view, R.id.validationInstruction, "field 'mValidationInstruction'", ValidationInstructionView.class);
    }
}
