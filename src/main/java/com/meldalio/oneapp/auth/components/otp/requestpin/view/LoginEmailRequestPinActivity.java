/*
 * Shows the e-mail PIN request screen for login, fixed to the EMAIL channel and LOGIN flow. When
 * the launching intent sets Param.DiscoverServices, each resume sets a localized discover-service
 * title in the action bar, and the screen is logged to analytics under the Connect Service via
 * Login category instead of the superclass's default. Text passed to onInstructionText is shown in
 * the title view. Each lifecycle override notifies the monitoring Callback before the superclass.
 */
package com.meldalio.oneapp.auth.components.otp.requestpin.view;

import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;

import com.dynatrace.android.callback.Callback;
import com.meldalio.oneapp.auth.components.otp.requestpin.BaseRequestPinActivity;

import app.core.R;

import app.core.AnalyticsParams;
import app.core.RequestPinTypes;

public class LoginEmailRequestPinActivity extends BaseRequestPinActivity {
    @BindView
    TextView mTitle;

    @Override
    public void setView() {
        setContentView(2131493062);
    }

    @Override
    public void onResume() {
        Callback.onResume(this);
        super.onResume();
        // The title is changed on every resume rather than once, after the superclass's onResume
        // has run.
        androidx.appcompat.app.ActionBar actionBar = getSupportActionBar();
        // Both conditions must hold: with no action bar, or with the extra absent (it defaults to
        // false), the existing title stays.
        if (actionBar != null && getIntent().getBooleanExtra("Param.DiscoverServices", false)) {
            actionBar.setTitle(mLanguageService.getString(R.string.auth__common__title_login_discover_service));
        }
    }

    @Override
    public void logScreenName() {
        // Without the flag the superclass logs the screen as usual; with it, the screen is tracked
        // as "Enter email" with its own category and label.
        if (!getIntent().getBooleanExtra("Param.DiscoverServices", false)) {
            super.logScreenName();
        } else {
            AnalyticsParams params = AnalyticsParams.create();
            params.params.put("category", "Connect Service via Login");
            params.params.put("label", "Enter email");
            mLazyLoadAnalyticsUtil.get().trackScreen(this, "Enter email", params);
        }
    }

    /**
     * These final overrides select the EMAIL channel and LOGIN flow; subclasses cannot change
     * them.
     */
    @Override
    public final RequestPinTypes.PinChannel getPinChannel() {
        return RequestPinTypes.PinChannel.EMAIL;
    }

    @Override
    public final RequestPinTypes.PinFlow getPinFlow() {
        return RequestPinTypes.PinFlow.LOGIN;
    }

    @Override
    public final void onInstructionText(CharSequence instructionText) {
        // The instruction text goes into mTitle, which is bound from the title view, not into the
        // action bar title.
        mTitle.setText(instructionText);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        Callback.onCreate(this);
        super.onCreate(savedInstanceState);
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
