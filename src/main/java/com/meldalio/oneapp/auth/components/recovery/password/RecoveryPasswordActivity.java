/*
 * Shows the password recovery screen, made of a username field, a submit button, validation text
 * and a forgot-username button, and gives them to a RecoveryPasswordPresenter through the Screen
 * getters. initPresenter injects the AuthBuilder and builds the presenter with an interactor over
 * authRepository, a router, authService and the configured login methods. onCreate puts a listener
 * only on the forgot-username button; the submit button is handed out through getSubmitButton. The
 * "Param.DiscoverServices" extra switches the title and analytics, as in the other recovery
 * screens.
 */
package com.meldalio.oneapp.auth.components.recovery.password;

import android.os.Bundle;
import android.view.View;

import butterknife.BindView;

import com.dynatrace.android.callback.Callback;
import com.meldalio.oneapp.core.base.BaseActivity;
import com.meldalio.oneapp.core.widgets.AppEditText;
import com.meldalio.oneapp.core.widgets.SubmitButton;

import app.core.R;

import app.core.AuthBuilder;
import app.core.RecoveryPasswordContract;
import app.core.RecoveryPasswordInteractor;
import app.core.RecoveryPasswordPresenter;
import app.core.RecoveryPasswordRouter;
import app.core.AuthComponent;
import app.core.ServiceLocator;
import app.core.EditTextView;
import com.meldalio.oneapp.core.widgets.ValidationInstruction;
import app.core.AnalyticsParams;
import com.meldalio.oneapp.core.widgets.AppButton;
import app.core.ValidationInstructionTextView;
import javax.inject.Inject;
import androidx.appcompat.app.ActionBar;

public class RecoveryPasswordActivity
        extends BaseActivity<RecoveryPasswordContract.Presenter>
        implements RecoveryPasswordContract.Screen {

    /**
     * Null until initPresenter runs inject; it supplies the repository, service and config used to
     * build the presenter.
     */
    @Inject
    public AuthBuilder mAuthBuilder;

    @BindView(2131297848)
    AppEditText mUsernameInput;

    @BindView(2131297847)
    SubmitButton mSubmitButton;

    /**
     * Bound as ValidationInstructionTextView but exposed to the presenter only as
     * ValidationInstruction.
     */
    @BindView(2131297849)
    ValidationInstructionTextView mValidationInstruction;

    @BindView(2131297846)
    AppButton mForgotUsernameButton;

    @Override
    public void setView() {
        setContentView(R.layout.activity_recovery_password);
    }

    @Override
    public void initPresenter() {
        ((AuthComponent) ServiceLocator.getComponent()).inject(this);

        // The inject call just above must have run, since every presenter argument is read from
        // this builder.
        AuthBuilder authBuilder = mAuthBuilder;
        // The login methods are read from the config chain at presenter creation; a null settings
        // object anywhere in that chain throws here.
        setPresenter(new RecoveryPasswordPresenter(this,
                new RecoveryPasswordInteractor(authBuilder.authRepository),
                new RecoveryPasswordRouter(getViewContext(), authBuilder),
                authBuilder.authService,
                authBuilder.appConfig.getAuthSettings().getMethodsSettings().getLoginMethods()));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        Callback.onCreate(this);
        super.onCreate(savedInstanceState);

        // The view must be bound once super.onCreate returns; the lambda reaches mPresenter only
        // when the button is clicked.
        mForgotUsernameButton.setOnClickListener(v -> mPresenter.onForgotUsernameClicked());
    }

    @Override
    public void onResume() {
        Callback.onResume(this);
        super.onResume();
        ActionBar actionBar = getSupportActionBar();
        // Only a true "Param.DiscoverServices" extra changes the title; if it is missing it reads
        // as false and the layout's default title stays.
        if (actionBar != null && getIntent().getBooleanExtra("Param.DiscoverServices", false)) {
            actionBar.setTitle(mLanguageService.getString(R.string.auth__common__title_login_discover_service));
        }
    }

    @Override
    public void logScreenName() {
        // In discover-services mode the screen is tracked as "Forgot Password" under category
        // "Connect Service via Login"; otherwise the base logging runs.
        if (!getIntent().getBooleanExtra("Param.DiscoverServices", false)) {
            super.logScreenName();
        } else {
            AnalyticsParams trackingInfo = AnalyticsParams.create();
            trackingInfo.params.put("category", "Connect Service via Login");
            trackingInfo.params.put("label", "Forgot Password");
            mLazyLoadAnalyticsUtil.get().trackScreen(this, "Forgot Password", trackingInfo);
        }
    }

    /**
     * GONE also removes the button's space from the layout, so the views below it move up.
     */
    @Override
    public final void setForgotUsernameButtonVisible(boolean visible) {
        mForgotUsernameButton.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    /**
     * Returned as the EditTextView interface, so the presenter depends only on that type, not on
     * AppEditText.
     */
    @Override
    public final EditTextView getUsernameInput() {
        return mUsernameInput;
    }

    @Override
    public final SubmitButton getSubmitButton() {
        return mSubmitButton;
    }

    @Override
    public final ValidationInstruction getValidationInstruction() {
        return mValidationInstruction;
    }

    /**
     * Same key and false default as onResume and logScreenName.
     */
    @Override
    public final boolean isDiscoverServicesParam() {
        return getIntent().getBooleanExtra("Param.DiscoverServices", false);
    }

    @Override
    public final boolean isAddNewServiceWithReturnFlow() {
        return getIntent().getBooleanExtra(
                "addNewServiceWithReturnFlow", false);
    }

    /**
     * Each lifecycle override reports to the Dynatrace Callback first and then calls super.
     */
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
