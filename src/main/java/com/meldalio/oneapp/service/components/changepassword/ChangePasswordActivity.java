/*
 * Runs the change-password screen. It sets its layout, gets its dependencies injected, and builds
 * a ChangePasswordPresenter from a PasswordValidator, a PasswordChangeInteractor, a scheduler and
 * the manage-profile setting read from the injected component. The presenter reaches the two
 * password fields, the strength view and the submit button through the View getters. It switches
 * between the content container and the progress bar with showContent and showLoading. The profile
 * id comes from the launching intent, unless the intent carries the deep-link flag; then it is
 * whatever setProfileId last stored.
 */
package com.meldalio.oneapp.service.components.changepassword;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.dynatrace.android.callback.Callback;
import com.meldalio.oneapp.core.base.BaseActivity;
import com.meldalio.oneapp.core.widgets.AppEditText;
import com.meldalio.oneapp.core.widgets.CoreProgressBar;
import com.meldalio.oneapp.core.widgets.SubmitButton;

import app.core.R;

import app.core.ActivityComponent;
import app.core.AlertManager;
import app.core.BuilderHolder;
import app.core.ChangePasswordContract;
import app.core.ChangePasswordPresenter;
import app.core.ServiceLocator;
import app.core.EditTextView;
import app.core.PasswordChangeInteractor;
import app.core.PasswordStrengthView;
import app.core.PasswordValidator;
import app.core.ServiceInjector;
import javax.inject.Inject;

public class ChangePasswordActivity extends BaseActivity<ChangePasswordContract.Presenter> implements ChangePasswordContract.View{
    /**
     * Filled by the injection in initPresenter and cast there to ActivityComponent, so the
     * injected object has to be one for the presenter to be built.
     */
    @Inject
    public BuilderHolder mBuilder;
    /**
     * Read by getProfileId only when the deep-link flag is set; it stays null until setProfileId
     * stores a value.
     */
    private String profileId;
    @Inject
    public AlertManager mAlertManager;

    /**
     * These view fields are assigned by ChangePasswordActivity_ViewBinding from the inflated
     * layout and set back to null by its unbind.
     */
    @BindView AppEditText mPasswordField;
    @BindView  PasswordStrengthView mPasswordResult;
    @BindView AppEditText mRepeatPasswordField;
    @BindView SubmitButton mSubmitBtn;
    @BindView LinearLayout mMainContainer;
    @BindView CoreProgressBar mProgress;

    @Override
    public void setView() {
        setContentView(2131492930);
    }

    @Override
    public void initPresenter() {
        ServiceInjector mainComponent = (ServiceInjector) ServiceLocator.getComponent();
        // Injection has to come first, because mBuilder and mAlertManager are null until it runs,
        // and the component fields read below would fail on null.
        mainComponent.inject(this);
        ActivityComponent component = (ActivityComponent) mBuilder;
        setPresenter(new ChangePasswordPresenter(this,
                new PasswordValidator(component.serviceCache, component.serviceApi, component.profileService),
                new PasswordChangeInteractor(getViewContext(), component, component.changePasswordService), component.scheduler,
                component.serviceComponent.getServiceSettings().getManageProfile()));
    }


    @Override
    public void screenCachingPrevention() {
        secureWindow();
    }

    @Override
    public final void showAlert(final CharSequence htmlText) {
        // The close-button label is looked up on every call through the inherited
        // mLanguageService; the empty Object array passes no format arguments.
        mAlertManager.show(htmlText, 5000L, mLanguageService.getString(R.string.core__common_ui__close_button, new Object[0]), null);
    }

    @Override
    public void onCreate(Bundle bundle) {
        // Every lifecycle override here calls the matching Callback hook before super, so the hook
        // sees each event before the base activity handles it.
        Callback.onCreate(this);
        super.onCreate(bundle);
    }

    @Override
    public final EditTextView getPasswordField() {
        return mPasswordField;
    }

    @Override
    public final EditTextView getRepeatPasswordField() {
        return mRepeatPasswordField;
    }

    @Override
    public final PasswordStrengthView getPasswordResult() {
        return mPasswordResult;
    }

    @Override
    public final SubmitButton getSubmitButton() {
        return mSubmitBtn;
    }

    @Override
    public final Boolean isDeepLink() {
        // A missing extra counts as false, and the primitive result is boxed into a Boolean.
        return getIntent().getBooleanExtra("is_deep_link_flag", false);
    }

    @Override
    public final String getProfileId() {
        String s;
        // With the flag true, the intent's profile extra is ignored even if it is present. With
        // the flag false or absent, the extra is returned, and it is null if the launcher did not
        // put one.
        if (getIntent().getBooleanExtra("is_deep_link_flag", false)) {
            return profileId;
        }
        s = getIntent().getStringExtra("ChangePasswordActivity.EXTRA_PROFILE_ID");
        return s;
    }

    @Override
    public final void setProfileId(String nProfileId) {
        this.profileId = nProfileId;
    }

    @Override
    public final void showContent() {
        // showContent and showLoading always set the two views to opposite visibilities, so only
        // one of them shows at a time.
        mMainContainer.setVisibility(View.VISIBLE);
        mProgress.setVisibility(View.GONE);
    }

    @Override
    public final void showLoading() {
        mMainContainer.setVisibility(View.GONE);
        mProgress.setVisibility(View.VISIBLE);
    }

    @Override
    public void finish() {
        // The presenter is released here, not in onDestroy, so the release happens only when
        // finish is called on this activity, and before the superclass finishes it.
        mPresenter.onDestroy();
        super.finish();
    }

    @Override
    public void onDestroy() {
        Callback.onDestroy(this);
        super.onDestroy();
    }

    @Override
    public void onPause() {
        Callback.onPause(this);
        super.onPause();
    }

    @Override
    public void onPostCreate(Bundle bundle) {
        Callback.onPostCreate(this);
        super.onPostCreate(bundle);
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
    public void onResume() {
        Callback.onResume(this);
        super.onResume();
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
