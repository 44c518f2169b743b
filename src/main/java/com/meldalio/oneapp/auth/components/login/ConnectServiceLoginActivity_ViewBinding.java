/*
 * Fills the five view fields of ConnectServiceLoginActivity from the inflated layout, using IDs
 * held in AppResources.ViewIds, and clears them on unbind. Every lookup throws during construction
 * if its view is missing or has another class. Once unbind runs, the activity's view fields are
 * null and must not be touched.
 */
package com.meldalio.oneapp.auth.components.login;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import com.meldalio.oneapp.core.widgets.AppButton;
import com.meldalio.oneapp.core.widgets.AppEditText;
import com.meldalio.oneapp.core.widgets.SubmitButton;

import app.core.AppResources;
import butterknife.internal.Utils;

public class ConnectServiceLoginActivity_ViewBinding implements Unbinder {
    private ConnectServiceLoginActivity target;

    public ConnectServiceLoginActivity_ViewBinding(ConnectServiceLoginActivity target, View source) {
        this.target = target;

        // The quoted text names the field in the error thrown when this ID has no matching view.
        target.mUserName = Utils.findRequiredViewAsType(source,AppResources.ViewIds.USER_NAME, "field 'mUserName'", AppEditText.class);
        target.mPassword = Utils.findRequiredViewAsType(source,AppResources.ViewIds.PASSWORD, "field 'mPassword'", AppEditText.class);
        target.mLoginBtn = Utils.findRequiredViewAsType(source,AppResources.ViewIds.LOGIN_BUTTON, "field 'mLoginBtn'", SubmitButton.class);
        target.mForgotCredentialsBtn = Utils.findRequiredViewAsType(source,AppResources.ViewIds.FORGOT_CREDENTIALS_BUTTON, "field 'mForgotCredentialsBtn'", AppButton.class);
        target.mDiscoverServiceFailMessage = Utils.findRequiredViewAsType(source,AppResources.ViewIds.DISCOVER_SERVICE_FAIL_MESSAGE, "field 'mDiscoverServiceFailMessage'", TextView.class);
    }

    @Override
    public void unbind() {
        ConnectServiceLoginActivity target = this.target;
        // A repeat unbind throws because target was set to null by the first call.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.mUserName = null;
        target.mPassword = null;
        target.mLoginBtn = null;
        target.mForgotCredentialsBtn = null;
        target.mDiscoverServiceFailMessage = null;
    }
}
