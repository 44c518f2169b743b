/*
 * Auto-login variant of the enter-PIN screen. It fixes the channel to SMS and the flow to
 * AUTO_LOGIN and adds a skip button. It also counts visits, so a skip can be reported with how
 * often the screen was shown. Every lifecycle method reports to Callback first and then calls the
 * superclass.
 */
package com.meldalio.oneapp.auth.components.otp.enterpin.view;

import android.os.Bundle;
import android.view.View;

import butterknife.BindView;

import com.dynatrace.android.callback.Callback;
import app.core.R;
import com.meldalio.oneapp.auth.components.otp.enterpin.BaseEnterPinActivity;

import com.meldalio.oneapp.core.widgets.AppButton;
import app.core.ActivityTracker;
import app.core.AnalyticsParams;
import app.core.AnalyticsTracker;
import app.core.EnterPinContract;
import app.core.RequestPinTypes;

public class AutoLoginEnterPinActivity extends BaseEnterPinActivity implements EnterPinContract.AutoLoginView {

    @BindView
    AppButton mSkipBtn;

    @Override
    public void setView() {
        setContentView(R.layout.activity_enter_pin);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        Callback.onCreate(this);
        super.onCreate(savedInstanceState);
        // mSkipBtn must be bound by the time super.onCreate returns, or this listener cannot be
        // attached.
        this.mSkipBtn.setOnClickListener(v -> skipAutoLogin(this));
    }

    @Override
    public void onResume() {
        Callback.onResume(this);
        super.onResume();
        // Each resume records a visit under the class name, and skipAutoLogin reads the count from
        // the same key.
        ActivityTracker.getInstance().registerVisit(getClass().getName());
    }

    @Override
    public final RequestPinTypes.PinChannel getOtpChannel() {
        // The fixed SMS channel, together with the AUTO_LOGIN flow below, makes the inherited
        // resend event carry the imsi label rather than smsOTP.
        return RequestPinTypes.PinChannel.SMS;
    }

    @Override
    public final RequestPinTypes.PinFlow getPinFlow() {
        return RequestPinTypes.PinFlow.AUTO_LOGIN;
    }

    @Override
    public final void hideSkipButton() {
        // The hidden button also takes no layout space.
        this.mSkipBtn.setVisibility(View.GONE);
    }

    // Tracks the skip together with the screen's visit count, then lets the presenter skip auto login.
    public static void skipAutoLogin(AutoLoginEnterPinActivity self) {
        AnalyticsTracker analyticsUtil = self.mLazyLoadAnalyticsUtil.get();
        AnalyticsParams analyticsParams = new AnalyticsParams();
        analyticsParams.params.put("label", "Login IMSI OTP Entry");
        // Unlike the base class events, this one goes through track with no category and a plain
        // AnalyticsParams instance. The count is passed as a string.
        analyticsParams.params.put("count", String.valueOf(ActivityTracker.getInstance().getVisitCount(self.getClass().getName())));
        analyticsUtil.track("skip_auto_login", analyticsParams);
        // The presenter acts only after the event is sent, so a failed skip is still tracked.
        self.mPresenter.skipAutoLogin();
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
