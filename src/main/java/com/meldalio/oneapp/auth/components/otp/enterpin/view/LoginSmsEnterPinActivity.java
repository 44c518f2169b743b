package com.meldalio.oneapp.auth.components.otp.enterpin.view;

import android.os.Bundle;

import app.core.R;
import com.meldalio.oneapp.auth.components.otp.OtpTypes.OtpChannel;
import com.meldalio.oneapp.auth.components.otp.OtpTypes.OtpFlow;
import com.meldalio.oneapp.auth.components.otp.enterpin.BaseEnterPinActivity;
import com.meldalio.oneapp.core.utils.analytics.tracking.AnalyticsBuilder;

/**
 * Enter-PIN screen for the SMS channel of the login flow. The base activity works from the
 * channel, flow and layout returned by the three overrides below.
 */
public class LoginSmsEnterPinActivity extends BaseEnterPinActivity {
    @Override
    public OtpChannel getChannel() {
        return OtpChannel.SMS;
    }

    @Override
    public OtpFlow getFlow() {
        return OtpFlow.LOGIN;
    }

    @Override
    protected void initContentView() {
        setContentView(R.layout.activity_enter_pin_login_sms);
    }

    @Override
    public void onResume() {
        // The monitoring callback runs before super, so each lifecycle step is recorded before the
        // base class handles it. Every override below keeps this order.
        com.dynatrace.android.callback.Callback.onResume(this);
        super.onResume();
        // getSupportActionBar returns null when the theme has no action bar, hence the null check.
        android.support.v7.app.ActionBar actionBar = getSupportActionBar();
        if (actionBar != null && isLoginFlow()) {
            // Runs after super.onResume, so this title is the last one applied on each resume. The
            // empty array means the string has no format arguments.
            actionBar.setTitle(Localizer.getString(R.string.auth__common__title_login_discover_service, new Object[0]));
        }
    }

    @Override
    protected void onNextClicked() {
        // Outside the login flow, the base class handles the next action as usual.
        if (!isLoginFlow()) {
            super.onNextClicked();
        } else {
            // In the login flow only the analytics event is reported here
            AnalyticsBuilder builder = AnalyticsBuilder.create()
                    .add("category", "Connect Service via Login")
                    .add("label", "Enter SMS OTP");
            Tracker.trackScreen(this, "Enter SMS OTP", builder);
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        com.dynatrace.android.callback.Callback.onCreate(this);
        super.onCreate(bundle);
    }

    @Override
    public void onDestroy() {
        com.dynatrace.android.callback.Callback.onDestroy(this);
        super.onDestroy();
    }

    @Override
    public void onPause() {
        com.dynatrace.android.callback.Callback.onPause(this);
        super.onPause();
    }

    @Override
    public void onPostCreate(Bundle bundle) {
        com.dynatrace.android.callback.Callback.onPostCreate(this);
        super.onPostCreate(bundle);
    }

    @Override
    public void onPostResume() {
        com.dynatrace.android.callback.Callback.onPostResume(this);
        super.onPostResume();
    }

    @Override
    public void onRestart() {
        com.dynatrace.android.callback.Callback.onRestart(this);
        super.onRestart();
    }

    @Override
    public void onStart() {
        com.dynatrace.android.callback.Callback.onStart(this);
        super.onStart();
    }

    @Override
    public void onStop() {
        com.dynatrace.android.callback.Callback.onStop(this);
        super.onStop();
    }
}
