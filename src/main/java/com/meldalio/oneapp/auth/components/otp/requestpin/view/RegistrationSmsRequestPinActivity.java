/*
 * Configures the shared PIN-request screen for registration by SMS. setView, getPinChannel and
 * getPinFlow hand BaseRequestPinActivity the SMS layout, the SMS channel and the REGISTRATION
 * flow. Every lifecycle override first calls the matching Dynatrace Callback method and then the
 * base implementation.
 */
package com.meldalio.oneapp.auth.components.otp.requestpin.view;

import android.os.Bundle;

import app.core.R;
import app.core.RequestPinTypes;
import com.meldalio.oneapp.auth.components.otp.requestpin.BaseRequestPinActivity;

/**
 * Registration PIN request screen for the SMS channel. It matches the email variant except for its
 * layout and RequestPinTypes.PinChannel.SMS; the flow stays REGISTRATION.
 */
public class RegistrationSmsRequestPinActivity extends BaseRequestPinActivity {

    /**
     * Changing this resource affects only the SMS screen, because the email variant sets a layout
     * of its own.
     */
    @Override
    public void setView() {
        setContentView(R.layout.activity_request_pin_reg_sms);
    }

    @Override
    public RequestPinTypes.PinChannel getPinChannel() {
        return RequestPinTypes.PinChannel.SMS;
    }

    @Override
    public RequestPinTypes.PinFlow getPinFlow() {
        return RequestPinTypes.PinFlow.REGISTRATION;
    }

    @Override
    public void onCreate(Bundle bundle) {
        // Reporting to Dynatrace before super keeps the monitoring event ahead of whatever the
        // base activity does during creation.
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
        // onRestart and the other lifecycle hooks around it all follow the same
        // report-then-delegate order.
        com.dynatrace.android.callback.Callback.onRestart(this);
        super.onRestart();
    }

    @Override
    public void onResume() {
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
