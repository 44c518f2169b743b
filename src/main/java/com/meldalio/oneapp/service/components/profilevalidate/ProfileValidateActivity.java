/*
 * Shows an email input and a submit button for the profile whose id arrives in the launching
 * intent. Dependencies are injected from the service locator's component before the presenter is
 * built. The presenter then reaches the input, the button and the profile id only through the view
 * getters. Each lifecycle override reports to the Callback hook first and then calls the
 * superclass.
 */
package com.meldalio.oneapp.service.components.profilevalidate;

import android.os.Bundle;

import butterknife.BindView;

import com.dynatrace.android.callback.Callback;
import com.meldalio.oneapp.core.base.BaseActivity;
import com.meldalio.oneapp.core.utils.alert.AlertContainerView;
import com.meldalio.oneapp.core.widgets.AppEditText;
import com.meldalio.oneapp.core.widgets.SubmitButton;

import javax.inject.Inject;

import app.core.ActivityComponent;
import app.core.AppComponent;
import app.core.ServiceLocator;
import app.core.EditTextView;
import app.core.ProfileValidateContract;
import app.core.ProfileValidatePresenter;
import app.core.ProfileValidateRepository;
import app.core.ProfileValidateRouter;

/**
 * Activity for validating a profile, which accepts an email address for the profile passed in the intent.
 */
public class ProfileValidateActivity extends BaseActivity<ProfileValidateContract.Presenter> implements ProfileValidateContract.View {

    /**
     * Filled by the inject call in initPresenter; it supplies the service api, analytics and
     * scheduler, so it must not be read before that call.
     */
    @Inject
    public ActivityComponent mServiceBuilder;

    /**
     * Set by ProfileValidateActivity_ViewBinding and cleared again by its unbind, so these views
     * are null outside that window.
     */
    @BindView(2131297960)
    AppEditText mEmailInput;
    @BindView(2131297961)
    SubmitButton mSubmitButton;
    @BindView(2131298679)
    AlertContainerView mAlertContainerView;

    @Override
    public void setView() {
        setContentView(2131493048);
    }

    @Override
    public void initPresenter() {
        ((AppComponent) ServiceLocator.getComponent()).inject(this);
        // The repository and router both draw on the injected component, so the injection on the
        // line above has to finish before this runs.
        setPresenter(new ProfileValidatePresenter(this,
                new ProfileValidateRepository(mServiceBuilder.serviceApi),
            new ProfileValidateRouter(getViewContext(), mServiceBuilder),
                mServiceBuilder.analytics, mServiceBuilder.scheduler));
    }

    @Override
    public final String getProfileId() {
        // Returns null when the intent carries no profileId extra.
        return getIntent().getStringExtra("profileId");
    }

    @Override
    public final EditTextView getEmailInput() {
        return mEmailInput;
    }

    @Override
    public final SubmitButton getSubmitButton() {
        return mSubmitButton;
    }

    @Override
    public void onCreate(Bundle bundle) {
        // Reporting comes before super, so the hook sees the event ahead of the base class's
        // handling.
        Callback.onCreate(this);
        super.onCreate(bundle);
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
