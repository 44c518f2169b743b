package com.meldalio.oneapp.auth.components.login;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import com.meldalio.oneapp.core.widgets.AppEditText;
import com.meldalio.oneapp.core.widgets.SubmitButton;

import app.core.R;

import o.ActionButton2;
import o.ValidationInstructionTextView;
import o.ViewBinder;

/**
 * Every lookup is required, so the layout must contain all six ids with matching view types or
 * binding fails.
 */
public class LoginActivity_ViewBinding implements Unbinder {
    private LoginActivity target;

    public LoginActivity_ViewBinding(LoginActivity target, View source) {
        this.target = target;
        target.mUserName = ViewBinder.findRequiredViewAsType(source, R.id.et_username, "field 'mUserName'", AppEditText.class);
        target.mPassword = ViewBinder.findRequiredViewAsType(source, R.id.et_password, "field 'mPassword'", AppEditText.class);
        target.mLoginBtn = ViewBinder.findRequiredViewAsType(source, R.id.btn_log_in, "field 'mLoginBtn'", SubmitButton.class);
        target.mForgotCredentialsBtn = ViewBinder.findRequiredViewAsType(source, R.id.btn_forgot_credentials, "field 'mForgotCredentialsBtn'", ActionButton2.class);
        target.mValidationInstruction = ViewBinder.findRequiredViewAsType(source, R.id.tv_login_info, "field 'mValidationInstruction'", ValidationInstructionTextView.class);
        target.mDiscoverServiceFailMessage = ViewBinder.findRequiredViewAsType(source, R.id.tv_discover_service_fail, "field 'mDiscoverServiceFailMessage'", TextView.class);
    }

    @Override
    public void unbind() {
        // Only the target reference is cleared. The listener set in LoginActivity.onCreate stays
        // on its button.
        this.target = null;
    }
}
