/*
 * Fills the verify screen's message, code field, submit button and resend button, then clears all
 * four on unbind. Each lookup checks the view's exact type and fails at once if the id is missing.
 * The code field must be an AppEditText, because getInputField hands it out as an EditTextView.
 */
package com.meldalio.oneapp.service.components.calllist.verifyotp;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import app.core.R;
import com.meldalio.oneapp.core.widgets.AppEditText;
import com.meldalio.oneapp.core.widgets.SubmitButton;

import com.meldalio.oneapp.core.widgets.AppButton;
import butterknife.internal.Utils;

public class VerifyOtpActivity_ViewBinding implements Unbinder {
    private VerifyOtpActivity target;

    public VerifyOtpActivity_ViewBinding(VerifyOtpActivity verifyOtpActivity, View view) {
        this.target = verifyOtpActivity;
        verifyOtpActivity.mMessage = Utils.findRequiredViewAsType(view, R.id.message, "field 'mMessage'", TextView.class);
        verifyOtpActivity.mInputField = Utils.findRequiredViewAsType(view, app.core.R.id.input_field, "field 'mInputField'", AppEditText.class);
        verifyOtpActivity.mSubmitBtn = Utils.findRequiredViewAsType(view, app.core.R.id.submit_btn, "field 'mSubmitBtn'", SubmitButton.class);
        verifyOtpActivity.mResendBtn = Utils.findRequiredViewAsType(view, app.core.R.id.resend_btn, "field 'mResendBtn'", AppButton.class);
    }

    @Override
    public void unbind() {
        VerifyOtpActivity activity = this.target;
        if (activity == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing the target before the fields makes a repeated unbind throw rather than run
        // twice.
        this.target = null;
        activity.mMessage = null;
        activity.mInputField = null;
        activity.mSubmitBtn = null;
        activity.mResendBtn = null;
    }
}
