/*
 * Assigns the six bound views of LoginActivity from the inflated layout by id. Each lookup is
 * required, so a missing view or one of the wrong type fails at once. No click listeners are
 * attached here, so unbind only has to drop the activity reference.
 */
package com.meldalio.oneapp.auth.components.login;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import com.meldalio.oneapp.core.widgets.AppEditText;
import com.meldalio.oneapp.core.widgets.SubmitButton;

import app.core.R;

import com.meldalio.oneapp.core.widgets.AppButton;
import app.core.ValidationInstructionTextView;
import butterknife.internal.Utils;

public class LoginActivity_ViewBinding implements Unbinder {
    private LoginActivity target;

    public LoginActivity_ViewBinding(LoginActivity target, View source) {
        this.target = target;
        target.mUserName = Utils.findRequiredViewAsType(source, R.id.et_username, "field 'mUserName'", AppEditText.class);
        target.mPassword = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'mPassword'", AppEditText.class);
        target.mLoginBtn = Utils.findRequiredViewAsType(source, R.id.btn_log_in, "field 'mLoginBtn'", SubmitButton.class);
        // The forgot-credentials listener is set in LoginActivity.onCreate, not in this binding.
        target.mForgotCredentialsBtn = Utils.findRequiredViewAsType(source, R.id.btn_forgot_credentials, "field 'mForgotCredentialsBtn'", AppButton.class);
        target.mValidationInstruction = Utils.findRequiredViewAsType(source, R.id.tv_login_info, "field 'mValidationInstruction'", ValidationInstructionTextView.class);
        target.mDiscoverServiceFailMessage = Utils.findRequiredViewAsType(source, R.id.tv_discover_service_fail, "field 'mDiscoverServiceFailMessage'", TextView.class);
    }

    @Override
    public void unbind() {
        // Fields already set on the activity are not cleared, so it keeps its view references
        // after unbind.
        this.target = null;
    }
}
