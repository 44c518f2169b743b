/*
 * Shows the auto-login PIN request screen for a phone number passed in by the launching intent,
 * and lets the user skip auto-login. onCreate reads the number, hands it to the presenter and
 * wires the skip button, or closes the screen when no number is given. Each resume records a visit
 * with ActivityTracker, and the skip handler reports that visit count to analytics before calling
 * the presenter's skip. Each lifecycle override notifies the monitoring Callback first and then
 * the superclass.
 */
package com.meldalio.oneapp.auth.components.otp.requestpin.view;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.dynatrace.android.callback.Callback;
import com.meldalio.oneapp.auth.components.otp.requestpin.BaseRequestPinActivity;

import com.meldalio.oneapp.core.widgets.AppButton;
import app.core.ActivityTracker;
import app.core.AnalyticsParams;
import app.core.AnalyticsTracker;
import app.core.RequestPinContract;
import app.core.RequestPinTypes;
import app.core.StringUtils;


public class AutoLoginRequestPinActivity extends BaseRequestPinActivity implements RequestPinContract.RequestPinView {
    /**
     * Assigned by AutoLoginRequestPinActivity_ViewBinding from the skipBtn view, since the
     * annotation itself carries no id.
     */
    @BindView
    AppButton mSkipBtn;
    @BindView
    TextView mPhoneNumTv;

    @Override
    public void setView() {
        setContentView(2131493061);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        Callback.onCreate(this);
        super.onCreate(savedInstanceState);
        // A missing extra gives null, which fails the emptiness check below just as an empty
        // string does, so the screen closes.
        String msisdn = getIntent().getStringExtra("AutoLoginRequestPinActivity.EXTRA_MSISDN");
        if (!StringUtils.isEmpty(msisdn)) {
            // The number the mobile network named is filled in and locked.
            mPresenter.prefill(msisdn);
            // The skip listener is wired only when a number exists; the lambda hands this activity
            // to the static handler.
            mSkipBtn.setOnClickListener(v -> skipAutoLogin(this));
        } else {
            finish();
        }
    }

    @Override
    public void onResume() {
        Callback.onResume(this);
        super.onResume();
        // Runs on every resume, not only the first, so coming back to this screen registers
        // another visit under the same class-name key.
        ActivityTracker.getInstance().registerVisit(getClass().getName());
    }

    @Override
    public final void onOtpTextChanged(String otp) {
        mInputField.setText(otp);
        // Disabling the field stops the user from editing the value just placed in it.
        mInputField.setEnabled(false);
        mPhoneNumTv.setText(otp);
    }

    /**
     * This and getPinFlow are final, fixing this screen to the SMS channel and the AUTO_LOGIN flow
     * for any subclass.
     */
    @Override
    public final RequestPinTypes.PinChannel getPinChannel() {
        return RequestPinTypes.PinChannel.SMS;
    }

    @Override
    public final RequestPinTypes.PinFlow getPinFlow() {
        return RequestPinTypes.PinFlow.AUTO_LOGIN;
    }

    @Override
    public final void hideSkipButton() {
        // GONE also frees the button's layout space, unlike INVISIBLE.
        mSkipBtn.setVisibility(View.GONE);
    }

    public static void skipAutoLogin(AutoLoginRequestPinActivity activity) {
        // Reports the skip together with how often this screen was shown, then lets the presenter continue
        AnalyticsTracker analytics = activity.mLazyLoadAnalyticsUtil.get();
        AnalyticsParams params = new AnalyticsParams();
        params.params.put("label", "Login IMSI OTP Request");
        // The key matches the one onResume registers with, and String.valueOf turns the count into
        // text, so a count of 3 is sent as "3".
        String entries = String.valueOf(ActivityTracker.getInstance().getVisitCount(activity.getClass().getName()));
        params.params.put("count", entries);
        analytics.track("skip_auto_login", params);
        // The analytics event is recorded before control passes to the presenter.
        activity.mPresenter.skip();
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
