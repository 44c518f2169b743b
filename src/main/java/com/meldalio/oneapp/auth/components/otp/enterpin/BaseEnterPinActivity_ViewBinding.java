/*
 * Binds the five views of the enter-PIN screen into the activity's fields and clears them again on
 * unbind. Each lookup fails at once if the id is absent from the layout or the view has another
 * type. A second unbind throws, because the target has already been set to null.
 */
package com.meldalio.oneapp.auth.components.otp.enterpin;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import app.core.R;
import com.meldalio.oneapp.core.widgets.AppEditText;
import com.meldalio.oneapp.core.widgets.SubmitButton;

import com.meldalio.oneapp.core.widgets.AppButton;
import app.core.ValidationInstructionTextView;
import butterknife.internal.Utils;

public class BaseEnterPinActivity_ViewBinding implements Unbinder {

    private BaseEnterPinActivity target;

    public BaseEnterPinActivity_ViewBinding(BaseEnterPinActivity baseEnterPinActivity, View view) {
        this.target = baseEnterPinActivity;
        baseEnterPinActivity.mTextCopy1 = Utils.findRequiredViewAsType(view, R.id.textCopy1, "field 'mTextCopy1'", TextView.class);
        baseEnterPinActivity.mInputField = Utils.findRequiredViewAsType(view, R.id.inputField, "field 'mInputField'", AppEditText.class);
        baseEnterPinActivity.mSubmitBtn = Utils.findRequiredViewAsType(view, R.id.submitBtn, "field 'mSubmitBtn'", SubmitButton.class);
        baseEnterPinActivity.mResendBtn = Utils.findRequiredViewAsType(view, R.id.resendBtn, "field 'mResendBtn'", AppButton.class);
        baseEnterPinActivity.mValidationInstruction = Utils.findRequiredViewAsType(view, R.id.validationInstruction, "field 'mValidationInstruction'", ValidationInstructionTextView.class);
    }

    @Override
    public void unbind() {
        BaseEnterPinActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing target before the fields is what makes any later unbind call stop at the guard
        // above.
        this.target = null;
        target.mTextCopy1 = null;
        target.mInputField = null;
        target.mSubmitBtn = null;
        target.mResendBtn = null;
        target.mValidationInstruction = null;
    }
}
