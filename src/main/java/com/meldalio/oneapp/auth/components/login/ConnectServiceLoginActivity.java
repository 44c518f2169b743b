/*
 * Runs a username and password login form as the view side of the login contract; the presenter is
 * reached through static handlers and listeners. initPresenter injects dependencies and attaches
 * this activity to the injected store, while setView only sets the layout. The intent extra
 * "Param.DiscoverServices" switches the action bar title and the analytics event that is logged,
 * and "addNewServiceWithReturnFlow" is exposed through isAddNewServiceWithReturnFlow.
 * onAddServiceResult hands the outcome back to the caller and closes the screen. Several contract
 * methods here do nothing.
 */
package com.meldalio.oneapp.auth.components.login;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;

import butterknife.BindView;

import com.meldalio.oneapp.core.base.BaseActivity;
import com.meldalio.oneapp.core.widgets.AppButton;
import com.meldalio.oneapp.core.widgets.AppEditText;
import com.meldalio.oneapp.core.widgets.SubmitButton;

import app.core.AnalyticsEvent;
import app.core.AppResources;
import app.core.AuthComponent;
import app.core.ConnectServiceForgotCredentialsClickListener;
import app.core.EditTextView;
import app.core.FormButton;
import javax.inject.Inject;
import app.core.LoginContract;
import app.core.PrivacyConsentStore;
import app.core.ServiceLocator;

public class ConnectServiceLoginActivity extends BaseActivity<LoginContract.Presenter>
        implements LoginContract.View {

    @BindView
    AppEditText mUserName;

    @BindView
    AppEditText mPassword;

    @BindView
    SubmitButton mLoginBtn;

    @BindView
    AppButton mForgotCredentialsBtn;

    @BindView
    TextView mDiscoverServiceFailMessage;

    @Inject
    public PrivacyConsentStore mBuilder;

    @Override
    public void setView() {
        setContentView(AppResources.LayoutIds.CONNECT_SERVICE_LOGIN);
    }

    @Override
    public void initPresenter() {
        ((AuthComponent) ServiceLocator.getComponent()).inject(this);
        mBuilder.attach(this);
    }

    @Override
    public void screenCachingPrevention() {
        secureWindow();
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        mForgotCredentialsBtn.setOnClickListener(new ConnectServiceForgotCredentialsClickListener(this));
    }

    @Override
    public void onResume() {
        super.onResume();
        ActionBar bar = getSupportActionBar();

        // The title is set in onResume, so it is reapplied each time the screen returns; without
        // an action bar or the extra, the default title stays.
        if (bar != null && getIntent().getBooleanExtra("Param.DiscoverServices", false)) {
            bar.setTitle(mLanguageService.getText(AppResources.StringIds.ACTION_BAR_TITLE_DISCOVER_SERVICES));
        }
    }

    @Override
    public void logScreenName() {
        // In discover-services mode a custom event with category and label replaces the base
        // screen-name logging, so the two entry paths are logged differently.
        if (getIntent().getBooleanExtra("Param.DiscoverServices", false)) {
            AnalyticsEvent event = AnalyticsEvent.create();
            event.params.put("category", "Connect Service via Login");
            event.params.put("label", "Enter Username and Password");
            mLazyLoadAnalyticsUtil.get().trackEvent(this, "Enter Username and Password", event);
        } else {
            super.logScreenName();
        }
    }

    @Override
    public final void setLoadingState(boolean state) {
        //do nothing
    }

    @Override
    public final void setForgotCredentialsEnabled(boolean enabled) {
        mForgotCredentialsBtn.setEnabled(enabled);
    }

    @Override
    public final void showErrors(CharSequence error) {
        // The same message goes on both fields, so the user is not told which entry was wrong.
        mUserName.setError(error);
        mPassword.setError(error);
    }

    @Override
    public final void setForgotCredentialsVisible(boolean visible) {
        mForgotCredentialsBtn.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    @Override
    public final boolean isDiscoverServices() {
        return getIntent().getBooleanExtra("Param.DiscoverServices", false);
    }

    @Override
    public final boolean isAccessRestricted() {
        // Always false: this activity never uses the access-restricted mode that LoginFragment
        // supports.
        return false;
    }

    @Override
    public final boolean isAddNewServiceWithReturnFlow() {
        return getIntent().getBooleanExtra("addNewServiceWithReturnFlow", false);
    }

    @Override
    public final void onAddServiceResult(Boolean success) {
        // The outcome travels in the "addNewServiceResult" extra with RESULT_OK even when success
        // is false, so callers must read the extra and not the result code.
        final Intent result = new Intent();
        result.putExtra("addNewServiceResult", success);
        setResult(Activity.RESULT_OK, result);
        finish();
    }

    @Override
    public final void setUserName(String username) {
        //not implemented
    }

    @Override
    public final FormButton getLoginButton() {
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

    /**
     * Forwards the forgot-credentials action to the presenter; mPresenter is inherited and must
     * already be set.
     */
    public static void onForgotCredentialsClicked(ConnectServiceLoginActivity activity) {
        activity.mPresenter.onForgotCredentials();
    }
}
