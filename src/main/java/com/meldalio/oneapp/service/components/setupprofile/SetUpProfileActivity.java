/*
 * Shows the profile set-up screen and acts as the view for a presenter. initPresenter injects
 * dependencies and builds a SetUpProfilePresenter with its interactor, router and service
 * settings, passing this activity as the screen view. The rest of the class implements the screen
 * contract: it switches between email and username entry, sets the description, shows alerts and
 * username errors, and hands out the entry fields, submit button and strength indicators. The
 * profile id comes from the launching intent. Each lifecycle override reports to the Dynatrace
 * Callback before calling the superclass.
 */
package com.meldalio.oneapp.service.components.setupprofile;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.dynatrace.android.callback.Callback;
import com.meldalio.oneapp.core.base.BaseActivity;
import com.meldalio.oneapp.core.widgets.AppEditText;
import com.meldalio.oneapp.core.widgets.SubmitButton;
import app.core.ProfileValidationMethod;

import app.core.R;

import app.core.ActivityComponent;
import app.core.AlertManager;
import app.core.BuilderHolder;
import app.core.ServiceLocator;
import app.core.EditTextView;
import javax.inject.Inject;
import app.core.LanguageService;
import app.core.PasswordStrengthView;
import app.core.ServiceComponent;
import app.core.SetUpProfileContract;
import app.core.SetUpProfileInteractor;
import app.core.SetUpProfilePresenter;
import app.core.SetUpProfileRouter;
import app.core.UsernameTextWatcher;

public class SetUpProfileActivity extends BaseActivity<SetUpProfileContract.Presenter> implements SetUpProfileContract.ScreenView {
    @Inject
    public AlertManager mAlertManager;
    /**
     * Cast to ActivityComponent in initPresenter to reach the data service, cache, settings
     * provider, schedulers and error handler.
     */
    @Inject
    public BuilderHolder mBuilder;
    @BindView
    TextView mDescription;
    @BindView
    AppEditText mEmailEdit;
    @Inject
    public LanguageService mLang;
    @BindView
    AppEditText mPasswordEdit;
    @BindView
    PasswordStrengthView mPasswordResult;
    @BindView
    AppEditText mRepeatPasswordEdit;
    @BindView
    SubmitButton mSubmitButton;
    @BindView
    LinearLayout mUserNameContainer;
    @BindView
    AppEditText mUsernameEdit;
    @BindView
    TextView mUsernameErrorText;
    /**
     * Strength indicator shown with the username field; it is reset on every resume along with
     * mPasswordResult.
     */
    @BindView
    PasswordStrengthView mUsernameResult;

    @Override
    public void setView() {
        // Inflates the layout by its raw resource id rather than an R constant.
        setContentView(2131493088);
    }

    @Override
    public void initPresenter() {
        ((ServiceComponent) ServiceLocator.getComponent()).inject(this);
        // Reads mBuilder, which the inject call above fills in, so the injection must come first.
        // The cast assumes the injected holder is an ActivityComponent.
        ActivityComponent activityComponent = (ActivityComponent) this.mBuilder;
        // The interactor gets the data service and cache, and the router gets this context and the
        // component. The presenter gets both, plus the current service settings, the scheduler
        // providers and the error handler.
        setPresenter(new SetUpProfilePresenter(this, new SetUpProfileInteractor(activityComponent.dataService, activityComponent.serviceCache), new SetUpProfileRouter(getViewContext(), activityComponent), activityComponent.serviceSettingsProvider.getServiceSettings(), activityComponent.schedulerProvider, activityComponent.errorHandler, activityComponent.threadScheduler));
    }

    @Override
    public void screenCachingPrevention() {
        secureWindow();
    }

    @Override
    public void onCreate(Bundle bundle) {
        Callback.onCreate(this);
        super.onCreate(bundle);
        // Runs after super.onCreate. mUsernameEdit is dereferenced here, so it must already be
        // bound by then.
        this.mUsernameEdit.addInputListener(new UsernameTextWatcher(this));
    }

    @Override
    public void onResume() {
        Callback.onResume(this);
        super.onResume();
        // Clears both strength indicators on every resume, so results from an earlier visit are
        // not shown again.
        this.mUsernameResult.reset();
        this.mPasswordResult.reset();
    }

    @Override
    public final void setValidationMethod(ProfileValidationMethod method) {
        // Only EMAIL shows the email field. Any other method, null included, shows the username
        // container instead.
        if (method == ProfileValidationMethod.EMAIL) {
            this.mUserNameContainer.setVisibility(View.GONE);
            this.mEmailEdit.setVisibility(View.VISIBLE);
            return;
        }
        this.mUserNameContainer.setVisibility(View.VISIBLE);
        this.mEmailEdit.setVisibility(View.GONE);
    }

    @Override
    public final void hideFields() {
        // Hides both identifier inputs; the password fields, strength indicators and submit button
        // keep their visibility.
        this.mUserNameContainer.setVisibility(View.GONE);
        this.mEmailEdit.setVisibility(View.GONE);
    }

    @Override
    public final void setDescription(CharSequence charSequence) {
        this.mDescription.setText(charSequence);
    }

    @Override
    public final void showAlert(CharSequence charSequence) {
        // Takes the close-button label from mLanguageService in BaseActivity, passing no format
        // arguments; mLang is not read here.
        this.mAlertManager.show(charSequence, 5000L, this.mLanguageService.getText(R.string.core__common_ui__close_button, new Object[0]), null);
    }

    @Override
    public final EditTextView getEmailField() {
        return this.mEmailEdit;
    }

    @Override
    public final EditTextView getUsernameField() {
        return this.mUsernameEdit;
    }

    @Override
    public final EditTextView getPasswordField() {
        return this.mPasswordEdit;
    }

    @Override
    public final EditTextView getRepeatPasswordField() {
        return this.mRepeatPasswordEdit;
    }

    @Override
    public final SubmitButton getSubmitButton() {
        return this.mSubmitButton;
    }

    @Override
    public final void showUsernameError(CharSequence charSequence) {
        // The error view stays visible until the static hideUsernameError hides it; a later call
        // here only replaces the text.
        this.mUsernameErrorText.setText(charSequence);
        this.mUsernameErrorText.setVisibility(View.VISIBLE);
    }

    @Override
    public final String getProfileId() {
        // Intent.getStringExtra returns null when the launching intent carries no such extra, so
        // callers must handle a null id.
        return getIntent().getStringExtra("SetUpProfileActivity.EXTRA_PROFILE_ID");
    }

    @Override
    public final PasswordStrengthView getUsernameResult() {
        return this.mUsernameResult;
    }

    @Override
    public final PasswordStrengthView getPasswordResult() {
        return this.mPasswordResult;
    }

    /**
     * Static helper that takes the activity explicitly; it only hides the error view and leaves
     * its last text in place.
     */
    public static void hideUsernameError(SetUpProfileActivity setUpProfileActivity) {
        setUpProfileActivity.mUsernameErrorText.setVisibility(View.GONE);
    }

    @Override
    public void onDestroy() {
        // Every lifecycle override below keeps the same order: notify Callback first, then call
        // the superclass.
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
