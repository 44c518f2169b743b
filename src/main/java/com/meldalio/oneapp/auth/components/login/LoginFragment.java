/*
 * Shows the login form inside a settings-style screen and acts as the view side of the login
 * contract. onViewCreated wires navigation, forgot-credentials and keyboard Done to the presenter
 * through static handlers. In access-restricted mode it first swaps the illustration and texts and
 * shows a skip button. Fragment arguments choose the modes (access restriction, discover services,
 * add-service return flow), and each mode is false when there are no arguments. Loading state
 * toggles the progress bar and locks the password field, and a non-empty username locks the
 * username field.
 */
package com.meldalio.oneapp.auth.components.login;

import android.content.Intent;
import android.os.Bundle;
import android.text.InputType;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.meldalio.oneapp.core.widgets.AppButton;
import com.meldalio.oneapp.core.widgets.AppEditText;
import com.meldalio.oneapp.core.widgets.AppProgressBar;
import com.meldalio.oneapp.core.widgets.SubmitButton;
import com.meldalio.oneapp.core.widgets.toolbar.OnboardingToolbar;

import app.core.R;
import app.core.AuthComponent;
import app.core.EditTextView;
import com.meldalio.oneapp.core.widgets.ValidationInstruction;
import javax.inject.Inject;
import app.core.LoginContract;
import app.core.PrivacyConsentStore;
import app.core.SettingsScreen;
import app.core.ServiceLocator;

public class LoginFragment extends SettingsScreen<LoginContract.Presenter>
        implements LoginContract.View {
    @BindView
    AppEditText mUserName;
    @BindView
    AppEditText mPassword;
    @BindView
    SubmitButton mLoginBtn;
    @BindView
    TextView mTitle;
    @BindView
    TextView mDescription;
    @BindView
    OnboardingToolbar mToolbarTransparent;
    @BindView
    AppButton mForgotCredentialsBtn;
    @BindView
    FrameLayout mCardLoginMail;
    @BindView
    SubmitButton mSkipBtn;
    @BindView
    ImageView mIllustrationView;
    @BindView
    AppProgressBar mProgressBar;
    @Inject
    public PrivacyConsentStore mBuilder;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.auth__fragment_login, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Restricted mode starts with the username locked and loading shown, so nothing can be
        // typed until a username arrives, either from the arguments below or through a later
        // setUserName call.
        if (isAccessRestricted()) {
            mIllustrationView.setImageResource(R.drawable.auth__access_restricted_illustration);
            mTitle.setText(mLanguageService.getText(R.string.auth__access_restricted__access_restricted_title));
            mDescription.setText(mLanguageService.getText(R.string.auth__access_restricted__access_restricted_description));
            mUserName.setLabel(mLanguageService.getText(R.string.auth__access_restricted__user_name_label));
            mUserName.setHint(mLanguageService.getText(R.string.auth__access_restricted__user_name_hint));
            mPassword.setLabel(mLanguageService.getText(R.string.auth__access_restricted__password_label));
            mPassword.setHint(mLanguageService.getText(R.string.auth__access_restricted__password_hint));
            mForgotCredentialsBtn.setText(mLanguageService.getText(R.string.auth__access_restricted__forgot_credentials));
            mSkipBtn.setVisibility(View.VISIBLE);
            setUserNameEnabled(false);
            setLoadingState(true);
            mSkipBtn.setOnClickListener(v -> onSkipClicked(this));
            // getString with a default of "" gives "" for a missing key, so the test reduces to
            // whether a non-empty username was passed; when one was, onScreenShown is not called.
            if (getArguments() != null && getArguments().getString("Param.ACCESS_RESTRICTED_USERNAME", "") != null
                    && !getArguments().getString("Param.ACCESS_RESTRICTED_USERNAME", "").isEmpty()) {
                String username = getArguments() == null ? "" : getArguments().getString("Param.ACCESS_RESTRICTED_USERNAME", "");
                mUserName.setText(username);
                // Here username is non-empty, so this always locks the field; clearing loading
                // then unlocks the password for typing.
                setUserNameEnabled(username.isEmpty());
                setLoadingState(false);
            }
            else
                mPresenter.onScreenShown();
        }
        mToolbarTransparent.setNavigationOnClickListener(v -> onNavigationClicked(this));
        mForgotCredentialsBtn.setOnClickListener(v -> onForgotCredentialsClicked(this));
        secureWindow();
        // The lambda returns onEditorAction's false, so the editor action is not marked as
        // consumed after the presenter is notified.
        mPassword.setOnEditorActionListener((v, id, event) -> onEditorAction(this, id));
    }

    @Override
    public void initPresenter() {
        ((AuthComponent) ServiceLocator.getComponent()).inject(this);
        mBuilder.attach(this);
    }

    @Override
    public final CharSequence getHeaderText() {
        return mLanguageService.getText(R.string.auth__access_restricted__header_text);
    }

    @Override
    public final void setLoadingState(boolean state) {
        // While loading, the password field is disabled and TYPE_NULL keeps the soft keyboard from
        // opening; clearing it restores a masked text password input.
        mProgressBar.setVisibility(state ? View.VISIBLE : View.GONE);
        mPassword.setEnabled(!state);
        mPassword.setInputType(state ? InputType.TYPE_NULL
                : InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
    }

    @Override
    public final void setForgotCredentialsEnabled(boolean enabled) {
        mForgotCredentialsBtn.setEnabled(enabled);
    }

    @Override
    public final void showErrors(CharSequence error) {
        mUserName.setError(error);
        mPassword.setError(error);
    }

    @Override
    public final void setUserName(String username) {
        mUserName.setText(username);
        // An empty username leaves the field editable and a non-empty one locks it; for example,
        // "" allows typing and "user1" shows that name read-only.
        setUserNameEnabled(username.isEmpty());
    }

    @Override
    public final void setForgotCredentialsVisible(boolean visible) {
        mForgotCredentialsBtn.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    @Override
    public final boolean isDiscoverServices() {
        if (getArguments() == null) {
            return false;
        } else {
            return getArguments().getBoolean("Param.DiscoverServices", false);
        }
    }

    @Override
    public final void showValidationError(CharSequence errorList) {
        showErrors(errorList);
    }

    @Override
    public final void setDiscoverServiceFailVisible(boolean value) {
        // The fragment shows no discover-service message.
    }

    @Override
    public final void finishWithResult(Boolean success) {
        // RESULT_OK is set whatever the outcome; success travels only in the "addNewServiceResult"
        // extra, and the host activity is then closed.
        android.content.Intent data = new android.content.Intent().putExtra("addNewServiceResult", success);
        requireActivity().setResult(android.app.Activity.RESULT_OK, data);
        requireActivity().finish();
    }

    @Override
    public final ValidationInstruction getValidationInstruction() {
        // Looked up on each call rather than bound; requireView throws IllegalStateException
        // before onCreateView or after the view is destroyed.
        return requireView().findViewById(R.id.login_fragment_instruction);
    }

    @Override
    public final void onAddServiceResult(Boolean success) {
        // do nothing
    }

    @Override
    public final boolean isAddNewServiceWithReturnFlow() {
        if (getArguments() == null) {
            return false;
        } else {
            return getArguments().getBoolean("addNewServiceWithReturnFlow", false);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public final boolean isAccessRestricted() {
        if (getArguments() == null) {
            return false;
        } else {
            return getArguments().getBoolean("Param.ACCESS_RESTRICTED", false);
        }
    }

    @Override
    public final View getIllustrationView() {
        return mIllustrationView;
    }

    /**
     * Focusability and input type change together with enabled, so a locked field neither takes
     * focus nor opens a keyboard, and an unlocked one accepts plain text.
     */
    private void setUserNameEnabled(boolean value) {
        mUserName.setEnabled(value);
        mUserName.setFocusable(value);
        if (value) {
            mUserName.setInputType(InputType.TYPE_CLASS_TEXT);
            return;
        }
        mUserName.setInputType(InputType.TYPE_NULL);
    }

    @Override
    public final SubmitButton getLoginButton() {
        return mLoginBtn;
    }

    @Override
    public final EditTextView getPasswordField() {
        return mPassword;
    }

    @Override
    public final EditTextView getUserNameField() {
        return mUserName;
    }

    public static void onNavigationClicked(LoginFragment fragment) {
        fragment.navigateBack();
    }

    public static void onForgotCredentialsClicked(LoginFragment fragment) {
        fragment.mPresenter.onForgotCredentials();
    }

    public static boolean onEditorAction(LoginFragment fragment, int id) {
        // Only IME_ACTION_DONE reaches the presenter; any other action id is ignored.
        if (id == EditorInfo.IME_ACTION_DONE) {
            fragment.mPresenter.onEditorDone();
        }

        return false;
    }

    /**
     * Reached only in restricted mode, since the skip listener is attached only there.
     */
    public static void onSkipClicked(LoginFragment fragment) {
        fragment.mPresenter.onSkip();
    }
}
