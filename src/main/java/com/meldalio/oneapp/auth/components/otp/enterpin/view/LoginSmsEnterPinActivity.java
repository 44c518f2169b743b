/*
 * Sets up the shared enter-PIN screen for SMS delivery in the login flow. It does this by
 * overriding the base class's channel, flow and layout hooks. In discover-services mode it also
 * retitles the action bar on each resume and sends its own analytics screen event instead of the
 * base one. Every lifecycle override notifies the Dynatrace callback before it delegates to the
 * superclass.
 */
package com.meldalio.oneapp.auth.components.otp.enterpin.view;

import android.os.Bundle;

import app.core.R;
import app.core.RequestPinTypes;
import com.meldalio.oneapp.auth.components.otp.enterpin.BaseEnterPinActivity;
import app.core.AnalyticsParams;

public class LoginSmsEnterPinActivity extends BaseEnterPinActivity {
    @Override
    public RequestPinTypes.PinChannel getOtpChannel() {
        // A fixed SMS channel paired with the LOGIN flow below; these two values are all that
        // separate this screen from its siblings, apart from the layout and analytics label.
        return RequestPinTypes.PinChannel.SMS;
    }

    @Override
    public RequestPinTypes.PinFlow getPinFlow() {
        return RequestPinTypes.PinFlow.LOGIN;
    }

    @Override
    public void setView() {
        setContentView(R.layout.activity_enter_pin_login_sms);
    }

    @Override
    public void onResume() {
        // Dynatrace is notified before super.onResume(), the same order kept in every lifecycle
        // override here.
        com.dynatrace.android.callback.Callback.onResume(this);
        super.onResume();
        // getSupportActionBar() returns null when the activity has no action bar, so the check
        // avoids a crash; outside discover-services mode the title is left as it is.
        androidx.appcompat.app.ActionBar actionBar = getSupportActionBar();
        if (actionBar != null && isDiscoverServices()) {
            // The title is set after super.onResume(), so it is the last title applied during
            // resume; the empty array passes no format arguments.
            actionBar.setTitle(mLanguageService.getString(R.string.auth__common__title_login_discover_service, new Object[0]));
        }
    }

    @Override
    public void logScreenName() {
        // Outside discover-services mode the base class's screen logging runs unchanged.
        if (!isDiscoverServices()) {
            super.logScreenName();
        } else {
            // In the login flow only the analytics event is reported here
            AnalyticsParams params = AnalyticsParams.create();
            params.params.put("category", "Connect Service via Login");
            params.params.put("label", "Enter SMS OTP");
            // The screen name and the label are the same string, so the event reports "Enter SMS
            // OTP" in both places.
            mLazyLoadAnalyticsUtil.get().trackScreen(this, "Enter SMS OTP", params);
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
