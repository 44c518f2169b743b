/*
 * Shows the username recovery screen: an email field, a submit button, and call and back buttons
 * whose clicks go to a RecoveryUsernamePresenter. initPresenter injects a BaseAuthBuilder, casts
 * it to AuthBuilder and builds the presenter with an interactor over auth settings and
 * authRepository, a router, authService and contactService. The presenter can hide the call and
 * back buttons and reads the email field and submit button through the Screen getters. As in the
 * other recovery screens, the "Param.DiscoverServices" extra changes the title and analytics.
 */
package com.meldalio.oneapp.auth.components.recovery.username;

import android.os.Bundle;
import android.view.View;

import butterknife.BindView;

import com.dynatrace.android.callback.Callback;
import com.meldalio.oneapp.core.base.BaseActivity;
import com.meldalio.oneapp.core.widgets.AppEditText;
import com.meldalio.oneapp.core.widgets.SubmitButton;

import app.core.R;

import app.core.AuthBuilder;
import app.core.RecoveryUsernameContract;
import app.core.RecoveryUsernamePresenter;
import app.core.RecoveryUsernameInteractor;
import app.core.RecoveryUsernameRouter;
import app.core.BaseAuthBuilder;
import app.core.AuthComponent;
import app.core.ServiceLocator;
import app.core.EditTextView;
import app.core.AnalyticsParams;
import com.meldalio.oneapp.core.widgets.AppButton;
import javax.inject.Inject;
import androidx.appcompat.app.ActionBar;

public class RecoveryUsernameActivity
        extends BaseActivity<RecoveryUsernameContract.Presenter>
        implements RecoveryUsernameContract.Screen {

    /**
     * Declared as BaseAuthBuilder, but initPresenter casts it to AuthBuilder, so the injected
     * instance has to be an AuthBuilder.
     */
    @Inject
    public BaseAuthBuilder mAuthBuilder;

    @BindView(2131297219)
    AppEditText mEmailInput;

    @BindView(2131297220)
    SubmitButton mSubmitButton;

    @BindView(2131297218)
    AppButton mCallButton;

    @BindView(2131297217)
    AppButton mBackButton;

    @Override
    public void setView() {
        setContentView(R.layout.activity_recovery_username);
    }

    @Override
    public void initPresenter() {
        ((AuthComponent) ServiceLocator.getComponent()).inject(this);

        // Throws ClassCastException if the injected builder is not an AuthBuilder; inject must
        // have run first, or the cast yields null and the next line throws.
        AuthBuilder authBuilder = (AuthBuilder) mAuthBuilder;
        // authService goes to both the router and the presenter; the interactor gets only the auth
        // settings and the repository.
        setPresenter(new RecoveryUsernamePresenter(this,
                new RecoveryUsernameInteractor(authBuilder.appConfig.getAuthSettings(), authBuilder.authRepository),
                new RecoveryUsernameRouter(getViewContext(), authBuilder, authBuilder.authService),
                authBuilder.authService,
                authBuilder.contactService));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        Callback.onCreate(this);
        super.onCreate(savedInstanceState);

        // Both views must be bound by super.onCreate; each lambda reads mPresenter only when
        // clicked.
        mCallButton.setOnClickListener(v -> mPresenter.onCallClicked());
        mBackButton.setOnClickListener(v -> mPresenter.onBackClicked());
    }

    @Override
    public void onResume() {
        Callback.onResume(this);
        super.onResume();
        ActionBar actionBar = getSupportActionBar();
        // A missing extra reads as false, so the title changes only when the caller set the flag
        // to true.
        if (actionBar != null && getIntent().getBooleanExtra("Param.DiscoverServices", false)) {
            actionBar.setTitle(mLanguageService.getString(R.string.auth__common__title_login_discover_service));
        }
    }

    @Override
    public void logScreenName() {
        // In discover-services mode the screen is tracked as "Forgot Username" under category
        // "Connect Service via Login"; otherwise the base logging runs.
        if (!getIntent().getBooleanExtra("Param.DiscoverServices", false)) {
            super.logScreenName();
        } else {
            AnalyticsParams trackingInfo = AnalyticsParams.create();
            trackingInfo.params.put("category", "Connect Service via Login");
            trackingInfo.params.put("label", "Forgot Username");
            mLazyLoadAnalyticsUtil.get().trackScreen(this, "Forgot Username", trackingInfo);
        }
    }

    @Override
    public final EditTextView getEmailInput() {
        return mEmailInput;
    }

    /**
     * GONE frees the button's layout space; no method in this class makes it visible again.
     */
    @Override
    public final void hideCallButton() {
        mCallButton.setVisibility(View.GONE);
    }

    @Override
    public final SubmitButton getSubmitButton() {
        return mSubmitButton;
    }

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
     * As with hideCallButton, nothing in this class shows the back button again once it is hidden.
     */
    @Override
    public final void hideBackButton() {
        mBackButton.setVisibility(View.GONE);
    }

    /**
     * Each lifecycle override reports to the Dynatrace Callback before calling super.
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
