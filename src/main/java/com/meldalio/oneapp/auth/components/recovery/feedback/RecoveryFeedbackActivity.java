/*
 * Shows the recovery feedback screen and passes its one user action, the back button, to a
 * RecoveryFeedbackPresenter built from the injected AuthBuilder. The base class hooks setView and
 * initPresenter supply the layout and the presenter, and onCreate then wires the button. When the
 * launching intent carries "Param.DiscoverServices" set to true, onResume swaps the action bar
 * title and logScreenName tracks a custom screen. The presenter reads that flag and
 * "addNewServiceWithReturnFlow" back through the Screen methods.
 */
package com.meldalio.oneapp.auth.components.recovery.feedback;

import android.os.Bundle;

import butterknife.BindView;

import com.dynatrace.android.callback.Callback;
import com.meldalio.oneapp.core.base.BaseActivity;

import app.core.R;

import app.core.AuthBuilder;
import app.core.RecoveryFeedbackRouter;
import app.core.RecoveryFeedbackContract;
import app.core.RecoveryFeedbackPresenter;
import androidx.appcompat.app.ActionBar;
import app.core.AuthComponent;
import app.core.ServiceLocator;
import app.core.AnalyticsParams;
import com.meldalio.oneapp.core.widgets.AppButton;
import javax.inject.Inject;

public class RecoveryFeedbackActivity
        extends BaseActivity<RecoveryFeedbackContract.Presenter>
        implements RecoveryFeedbackContract.Screen {

    /**
     * Set by the inject call in initPresenter and null until then; the presenter and router are
     * built from it.
     */
    @Inject
    public AuthBuilder mAuthBuilder;

    @BindView(2131296418)
    AppButton mBackButton;

    @Override
    public void setView() {
        setContentView(R.layout.activity_recovery_feedback);
    }

    @Override
    public void initPresenter() {
        ((AuthComponent) ServiceLocator.getComponent()).inject(this);

        // Injection must come first: mAuthBuilder is read here, and a null builder would throw
        // when authService is read.
        AuthBuilder authBuilder = mAuthBuilder;
        setPresenter(new RecoveryFeedbackPresenter(this,
                new RecoveryFeedbackRouter(getViewContext(), authBuilder),
                authBuilder.authService));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        Callback.onCreate(this);
        super.onCreate(savedInstanceState);

        // mBackButton must already be bound when super.onCreate returns, or this call throws a
        // NullPointerException; the lambda reads mPresenter only on click.
        mBackButton.setOnClickListener(v -> mPresenter.onBackClicked());
    }

    @Override
    public void onResume() {
        Callback.onResume(this);
        super.onResume();
        ActionBar actionBar = getSupportActionBar();
        // A missing extra reads as false, so the default title stays unless the caller set the
        // flag; this check repeats on every resume.
        if (actionBar != null && getIntent().getBooleanExtra("Param.DiscoverServices", false)) {
            actionBar.setTitle(mLanguageService.getString(R.string.auth__common__title_login_discover_service));
        }
    }

    @Override
    public void logScreenName() {
        // Without the flag the base logging runs; with it, the screen is tracked as "Recovery
        // Feedback" under category "Connect Service via Login".
        if (!getIntent().getBooleanExtra("Param.DiscoverServices", false)) {
            super.logScreenName();
        } else {
            AnalyticsParams trackingInfo = AnalyticsParams.create();
            trackingInfo.params.put("category", "Connect Service via Login");
            trackingInfo.params.put("label", "Recovery Feedback");
            mLazyLoadAnalyticsUtil.get().trackScreen(this, "Recovery Feedback", trackingInfo);
        }

    }

    /**
     * Uses the same extra key and default as onResume and logScreenName, so the presenter and the
     * screen agree on the mode.
     */
    @Override
    public final boolean isDiscoverServicesParam() {
        return getIntent().getBooleanExtra("Param.DiscoverServices", false);
    }

    @Override
    public final void setBackButtonText(CharSequence text) {
        mBackButton.setText(text);
    }

    @Override
    public final boolean isAddNewServiceWithReturnFlow() {
        return getIntent().getBooleanExtra(
                "addNewServiceWithReturnFlow", false);
    }

    /**
     * Each lifecycle override below reports to the Dynatrace Callback before calling super,
     * keeping the same order for every event.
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
