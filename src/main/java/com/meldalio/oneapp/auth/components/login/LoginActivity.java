/*
 * Shows the login form as the View of a LoginPresenter, which initPresenter builds from
 * collaborators on the injected AuthBuilder. The presenter reads and drives the form through the
 * getters for user name, password, login button and validation instruction. It also uses setters
 * for the forgot-credentials button and the failure message. Two intent extras change the flow.
 * Param.DiscoverServices retitles the action bar and switches the tracked screen.
 * addNewServiceWithReturnFlow is reported to the presenter, and finishWithResult hands a success
 * flag back to the caller.
 */
package com.meldalio.oneapp.auth.components.login;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.dynatrace.android.callback.Callback;
import com.meldalio.oneapp.core.base.BaseActivity;
import com.meldalio.oneapp.core.widgets.AppEditText;
import com.meldalio.oneapp.core.widgets.SubmitButton;

import app.core.R;

import app.core.AuthBuilder;
import app.core.LoginContract;
import app.core.LoginInteractor;
import app.core.LoginRouter;
import app.core.LoginPresenter;
import app.core.AppComponent;
import app.core.ServiceLocator;
import app.core.EditTextView;
import com.meldalio.oneapp.core.widgets.ValidationInstruction;
import app.core.AnalyticsParams;
import com.meldalio.oneapp.core.widgets.AppButton;
import app.core.ValidationInstructionTextView;
import javax.inject.Inject;
import androidx.appcompat.app.ActionBar;

public class LoginActivity extends BaseActivity<LoginContract.Presenter> implements LoginContract.View {
    @BindView
    AppEditText mUserName;
    @BindView
    AppEditText mPassword;
    @BindView
    SubmitButton mLoginBtn;
    @BindView
    AppButton mForgotCredentialsBtn;
    @BindView
    ValidationInstructionTextView mValidationInstruction;
    /**
     * Shown or hidden through setDiscoverServiceFailVisible.
     */
    @BindView
    TextView mDiscoverServiceFailMessage;
    /**
     * Injected directly as AuthBuilder, so no cast is needed before reading its collaborators.
     */
    @Inject
    public AuthBuilder mBuilder;

    @Override
    public void setView() {
        setContentView(2131493385);
    }

    @Override
    public void initPresenter() {
        AppComponent appComponent = (AppComponent) ServiceLocator.getComponent();
        // Injection fills mBuilder, so it has to come before the read on the next line.
        appComponent.inject(this);
        AuthBuilder authBuilder = this.mBuilder;
        // The interactor receives the whole authConfigProvider rather than settings read from it,
        // while the presenter gets settings already fetched from the other providers.
        setPresenter(new LoginPresenter(this, new LoginInteractor(authBuilder.authRepository, authBuilder.sessionManager, authBuilder.authConfigProvider, authBuilder.credentialsRepository, authBuilder.deviceInfoProvider), new LoginRouter(getViewContext(), authBuilder, authBuilder.routeProvider.get(), authBuilder.moduleRouteProvider.get()), authBuilder.loginService, authBuilder.permissionManager, authBuilder.analyticsManager, authBuilder.dialogManager, authBuilder.globalSettingsProvider.getGlobalSettings(), authBuilder.authSettingsProvider.getAuthSettings()));
    }

    @Override
    public void screenCachingPrevention() {
        secureWindow();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        Callback.onCreate(this);
        super.onCreate(savedInstanceState);
        // This click handler is set in code rather than by the view binding; each tap goes to the
        // presenter through retryPresenterAction.
        this.mForgotCredentialsBtn.setOnClickListener(view -> retryPresenterAction(this));
    }

    @Override
    public void onResume() {
        Callback.onResume(this);
        super.onResume();
        ActionBar bar = getSupportActionBar();
        // The null check covers windows without an action bar, and the extra defaults to false
        // when absent.
        if (bar != null && getIntent().getBooleanExtra("Param.DiscoverServices", false)) {
            // The empty argument array passes no format arguments to the string lookup.
            bar.setTitle(this.mLanguageService.getString(R.string.auth__common__title_login_discover_service, new Object[0]));
        }
    }

    @Override
    public void logScreenName() {
        // Normal logins use the base screen name; the discover-services flow tracks its own screen
        // name with a category and label.
        if (!getIntent().getBooleanExtra("Param.DiscoverServices", false)) {
            super.logScreenName();
            return;
        }
        AnalyticsParams param = AnalyticsParams.create();
        param.params.put("category", "Connect Service via Login");
        param.params.put("label", "Enter Username and Password");
        this.mLazyLoadAnalyticsUtil.get().trackScreen(this, "Enter Username and Password", param);
    }

    @Override
    public final void setForgotCredentialsEnabled(boolean enabled) {
        this.mForgotCredentialsBtn.setEnabled(enabled);
    }

    @Override
    public final void showValidationError(CharSequence errorList) {
        // The same error text goes on both fields, so neither field is singled out.
        this.mUserName.setError(errorList);
        this.mPassword.setError(errorList);
    }

    @Override
    public final void setForgotCredentialsVisible(boolean value) {
        // Hidden buttons are GONE and take up no layout space.
        this.mForgotCredentialsBtn.setVisibility(value ? View.VISIBLE : View.GONE);
    }

    @Override
    public final boolean isDiscoverServices() {
        return getIntent().getBooleanExtra("Param.DiscoverServices", false);
    }

    @Override
    public final void setDiscoverServiceFailVisible(boolean value) {
        this.mDiscoverServiceFailMessage.setVisibility(value ? View.VISIBLE : View.GONE);
    }

    @Override
    public final boolean isAddNewServiceWithReturnFlow() {
        // False when the intent carries no such extra.
        return getIntent().getBooleanExtra("addNewServiceWithReturnFlow", false);
    }

    @Override
    public final void finishWithResult(Boolean success) {
        // The result code is RESULT_OK even when success is false, so callers learn the outcome
        // only from the addNewServiceResult extra.
        Intent data = new Intent();
        data.putExtra("addNewServiceResult", success);
        setResult(RESULT_OK, data);
        finish();
    }

    @Override
    public final ValidationInstruction getValidationInstruction() {
        // The bound text view is returned through the ValidationInstruction type the presenter
        // expects.
        return this.mValidationInstruction;
    }

    @Override
    public final SubmitButton getLoginButton() {
        return this.mLoginBtn;
    }

    @Override
    public final EditTextView getPasswordField() {
        return this.mPassword;
    }

    @Override
    public final EditTextView getUserNameField() {
        return this.mUserName;
    }

    /**
     * Called by the forgot-credentials click listener and forwards to the presenter's
     * onForgotCredentialsClicked.
     */
    public static void retryPresenterAction(LoginActivity activity) {
        activity.mPresenter.onForgotCredentialsClicked();
    }

    @Override
    public void onDestroy() {
        // Like the other lifecycle overrides, this reports to Callback before delegating to super.
        Callback.onDestroy(this);
        super.onDestroy();
    }

    @Override
    public void onPause() {
        Callback.onPause(this);
        super.onPause();
    }

    @Override
    public void onPostCreate(Bundle savedInstanceState) {
        Callback.onPostCreate(this);
        super.onPostCreate(savedInstanceState);
    }

    @Override
    public void onPostResume() {
        Callback.onPostResume(this);
        super.onPostResume();
    }

    @Override
    public void onRestart() {
        Callback.onRestart(this);
        super.onRestart();
    }

    @Override
    public void onStart() {
        Callback.onStart(this);
        super.onStart();
    }

    @Override
    public void onStop() {
        Callback.onStop(this);
        super.onStop();
    }
}
