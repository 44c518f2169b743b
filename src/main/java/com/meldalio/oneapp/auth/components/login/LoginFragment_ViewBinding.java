/*
 * Fills the eleven view fields of LoginFragment from the fragment's inflated view and sets them to
 * null again on unbind. The constructor needs the view that onCreateView returned as source,
 * because every lookup is by resource ID within it and throws if an ID is missing or its view has
 * another class. unbind works once: it clears target before the fields, so a second call throws
 * IllegalStateException. After unbinding, any fragment method that touches these fields, such as
 * setLoadingState or setUserName, would hit null.
 */
package com.meldalio.oneapp.auth.components.login;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import com.meldalio.oneapp.core.widgets.AppButton;
import com.meldalio.oneapp.core.widgets.AppEditText;
import com.meldalio.oneapp.core.widgets.AppProgressBar;
import com.meldalio.oneapp.core.widgets.SubmitButton;
import com.meldalio.oneapp.core.widgets.toolbar.OnboardingToolbar;

import app.core.R;
import butterknife.internal.Utils;

public class LoginFragment_ViewBinding implements Unbinder {
    private LoginFragment target;

    public LoginFragment_ViewBinding(LoginFragment target, View source) {
        this.target = target;

        target.mUserName = Utils.findRequiredViewAsType(source,R.id.login_fragment_user_name, "field 'mUserName'", AppEditText.class);
        target.mPassword = Utils.findRequiredViewAsType(source,R.id.login_fragment_password, "field 'mPassword'", AppEditText.class);
        target.mLoginBtn = Utils.findRequiredViewAsType(source,R.id.login_fragment_login_button, "field 'mLoginBtn'", SubmitButton.class);
        // The skip button is required even though only restricted mode shows it, so the layout
        // must contain it in both modes or binding throws here.
        target.mSkipBtn = Utils.findRequiredViewAsType(source,R.id.login_fragment_skip_button, "field 'mSkipBtn'", SubmitButton.class);
        target.mTitle = Utils.findRequiredViewAsType(source,R.id.login_fragment_title, "field 'mTitle'", TextView.class);
        target.mDescription = Utils.findRequiredViewAsType(source,R.id.login_fragment_description, "field 'mDescription'", TextView.class);
        target.mForgotCredentialsBtn = Utils.findRequiredViewAsType(source,R.id.login_fragment_forgot_credentials_button, "field 'mForgotCredentialsBtn'", AppButton.class);
        target.mCardLoginMail = Utils.findRequiredViewAsType(source,R.id.login_fragment_card_login_mail, "field 'mCardLoginMail'", FrameLayout.class);
        target.mToolbarTransparent = Utils.findRequiredViewAsType(source,R.id.login_fragment_toolbar_transparent, "field 'mToolbarTransparent'", OnboardingToolbar.class);
        target.mIllustrationView = Utils.findRequiredViewAsType(source,R.id.login_fragment_illustration_view, "field 'mIllustrationView'", ImageView.class);
        target.mProgressBar = Utils.findRequiredViewAsType(source,R.id.login_fragment_progress_bar, "field 'mProgressBar'", AppProgressBar.class);
    }

    @Override
    public void unbind() {
        LoginFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // The order matters: target is cleared first, so the guard above rejects any repeat call.
        this.target = null;

        target.mUserName = null;
        target.mPassword = null;
        target.mLoginBtn = null;
        target.mSkipBtn = null;
        target.mTitle = null;
        target.mDescription = null;
        target.mForgotCredentialsBtn = null;
        target.mCardLoginMail = null;
        target.mToolbarTransparent = null;
        target.mIllustrationView = null;
        target.mProgressBar = null;
    }
}
