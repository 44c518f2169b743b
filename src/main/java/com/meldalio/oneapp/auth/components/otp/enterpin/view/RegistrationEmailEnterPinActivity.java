/*
 * Sets up the shared enter-PIN screen for email delivery in the registration flow through the base
 * class's channel, flow and layout hooks. It does not override logScreenName, and its onResume
 * adds nothing beyond monitoring, so screen logging and resume behaviour come from the base class
 * as is. Each lifecycle override reports to the Dynatrace callback and then calls super.
 */
package com.meldalio.oneapp.auth.components.otp.enterpin.view;

import android.os.Bundle;

import app.core.R;
import app.core.RequestPinTypes;
import com.meldalio.oneapp.auth.components.otp.enterpin.BaseEnterPinActivity;

public class RegistrationEmailEnterPinActivity extends BaseEnterPinActivity {
    @Override
    public RequestPinTypes.PinChannel getOtpChannel() {
        // EMAIL here and REGISTRATION below are the fixed values this screen supplies to the base
        // class.
        return RequestPinTypes.PinChannel.EMAIL;
    }

    @Override
    public RequestPinTypes.PinFlow getPinFlow() {
        return RequestPinTypes.PinFlow.REGISTRATION;
    }

    @Override
    public void setView() {
        // The registration email layout; it is a separate resource from the login email screen's.
        setContentView(R.layout.activity_enter_pin_reg_email);
    }

    @Override
    public void onCreate(Bundle bundle) {
        // Dynatrace is notified before super.onCreate(bundle), so the monitoring call comes ahead
        // of the base class's setup.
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
    public void onResume() {
        // No action-bar or discover-services handling here; resume does only the monitoring call
        // and the base class's work.
        com.dynatrace.android.callback.Callback.onResume(this);
        super.onResume();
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
