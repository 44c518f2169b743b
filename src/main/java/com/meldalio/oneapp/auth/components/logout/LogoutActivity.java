/*
 * Logout screen whose buttons and screen-lock message are driven by LogoutPresenter. initPresenter
 * injects a BaseAuthBuilder, casts it to AuthBuilder, and builds the presenter, interactor and
 * router from its services. onCreate hides the screen-lock message unless the presenter says to
 * show it, and wires the negative button to the presenter. The presenter reaches the positive
 * button and the negative button's enabled state through the view methods. Each lifecycle override
 * calls the Dynatrace Callback hook before super.
 */
package com.meldalio.oneapp.auth.components.logout;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.dynatrace.android.callback.Callback;
import com.meldalio.oneapp.core.base.BaseActivity;
import com.meldalio.oneapp.core.widgets.SubmitButton;

import app.core.R;

import com.meldalio.oneapp.core.widgets.AppButton;
import app.core.AuthComponent;
import app.core.AuthBuilder;
import app.core.BaseAuthBuilder;
import app.core.ServiceLocator;
import app.core.LogoutContract;
import app.core.LogoutInteractor;
import app.core.LogoutPresenter;
import app.core.LogoutRouter;
import javax.inject.Inject;

public class LogoutActivity extends BaseActivity<LogoutContract.Presenter> implements LogoutContract.View {

    @BindView(R.id.mobile_logout_layout)
    LinearLayout mLogoutMessageForScreenLock;
    @BindView(R.id.positiveButton)
    SubmitButton mPositiveButton;
    @BindView(R.id.negativeButton)
    AppButton mNegativeButton;

    @Inject
    public BaseAuthBuilder mAuthBuilder;

    @Override
    public void setView() {
        setContentView(R.layout.auth__activity_logout);
    }

    @Override
    public void initPresenter() {
        ((AuthComponent) ServiceLocator.getComponent()).injectLogout(this);
        // Throws ClassCastException if the injected builder is not an AuthBuilder; the local
        // variable shadows the field for the rest of this method.
        AuthBuilder mAuthBuilder = (AuthBuilder) this.mAuthBuilder;
        setPresenter(new LogoutPresenter(this,
            new LogoutInteractor(mAuthBuilder.authRepository, mAuthBuilder.deviceInfoProvider),
            new LogoutRouter(getViewContext(), mAuthBuilder),
            mAuthBuilder.sessionManager,
            mAuthBuilder.screenLockService));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        Callback.onCreate(this);
        super.onCreate(savedInstanceState);
        // mPresenter must already be set here, which relies on initPresenter having run during
        // super.onCreate.
        if (!mPresenter.showsScreenLockMessage()) {
            mLogoutMessageForScreenLock.setVisibility(View.GONE);
        }
        // Only the negative button gets a listener here; the positive button is handed to the
        // presenter through getPositiveButton.
        mNegativeButton.setOnClickListener(v -> handleNegativeButtonClick(this));
    }

    @Override
    public final SubmitButton getPositiveButton() {
        return mPositiveButton;
    }

    @Override
    public final void setNegativeButtonEnabled(boolean enabled) {
        mNegativeButton.setEnabled(enabled);
    }

    // Forwards a negative button click to the presenter.
    public static void handleNegativeButtonClick(LogoutActivity activity) {
        activity.mPresenter.onNegativeButtonClicked();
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
