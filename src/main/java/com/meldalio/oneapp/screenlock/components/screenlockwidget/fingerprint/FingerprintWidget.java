/*
 * Fingerprint card: the constructor injects dependencies, inflates and binds the layout, and has
 * the builder attach a presenter. The presenter then reports results through
 * setFingerprintRecognitionStatus, which tints the status icon, writes the message and records
 * analytics. A success also runs a short animation whose integer frames reach the circle view
 * through updateCircleValue. The enter-PIN button appears only when setPinEnabled(true) was called
 * before setState(AUTHENTICATE_FINGERPRINT).
 */
package com.meldalio.oneapp.screenlock.components.screenlockwidget.fingerprint;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.ColorStateList;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.meldalio.oneapp.core.widgets.AppButton;
import com.meldalio.oneapp.screenlock.components.screenlockwidget.BaseScreenLockCardWidget;

import androidx.core.content.ContextCompat;
import app.core.FingerprintAnimationUpdater;
import app.core.FingerprintClickListener;
import app.core.FingerprintCardContract;
import androidx.core.widget.ImageViewCompat;
import app.core.R;
import app.core.ScreenLockBuilder;
import app.core.ScreenLockComponent;
import app.core.ScreenLockTypes.FingerprintStatus;
import app.core.ScreenLockTypes.ScreenLockMode;
import app.core.ServiceLocator;

public class FingerprintWidget extends BaseScreenLockCardWidget<FingerprintCardContract.PinViewContract> implements FingerprintCardContract.FingerprintSettingsContract {
    @BindView(R.id.authentication_state)
    TextView mAuthenticationState;
    @BindView(R.id.authentication_state_description)
    TextView mAuthenticationStateDescription;
    @BindView(R.id.fingerprint_image)
    ImageView mFingerPrintImageView;
    @BindView(R.id.fingerprint_recognition_status)
    TextView mFingerPrintRecognitionStatus;
    @BindView(R.id.enter_pin_button)
    AppButton mEnterPinButton;
    @BindView(R.id.fingerprint_error_icon)
    ImageView mFingerprintErrorIcon;
    @BindView(R.id.circle_view)
    CircleView mCircleView;

    /**
     * Read only by setState, so it must be set before setState for the PIN button to show.
     */
    protected boolean pinEnabled;

    public FingerprintWidget(Context context, ScreenLockMode state) {
        super(context);
        ((ScreenLockComponent) ServiceLocator.getComponent()).injectFingerprintWidget(this);
        // inflate with this as root adds the layout to the widget, and binding fills the @BindView
        // fields that later lines use.
        ButterKnife.bind(inflate(context, R.layout.fingerprint_widget, this));
        ((ScreenLockBuilder) mBuilder).attachPinVerifyPresenter(this);
        // Set after the presenter is attached, so code run during attachment still sees
        // screenState as null.
        this.screenState = state;
        mEnterPinButton.setOnClickListener(new FingerprintClickListener(this));
    }

    @Override
    public void setFingerprintRecognitionStatus(FingerprintStatus fingerprintStatus, String message) {
        String userAction;
        switch (fingerprintStatus) {
            case SUCCESS:
                ImageViewCompat.setImageTintList(mFingerprintErrorIcon, ColorStateList.valueOf(ContextCompat.getColor(getViewContext(), R.color.success)));
                mFingerprintErrorIcon.setVisibility(VISIBLE);

                // Counts linearly from 1 to 360 over 300 ms and plays once; ofInt makes every
                // animated value an Integer, which updateCircleValue relies on.
                ValueAnimator animator = ValueAnimator.ofInt(1, 360);
                animator.setInterpolator(new LinearInterpolator());
                animator.setDuration(300L);
                animator.setRepeatCount(0);
                animator.addUpdateListener(new FingerprintAnimationUpdater(this));
                animator.start();

                userAction = "fingerprint_success";
                mAnalyticsUtil.track(userAction);
                break;
            case ERROR:
                // message must not be null here. An empty message is replaced by the localized
                // not-recognized text and tracked as not recognized, while any non-empty message
                // is tracked as too many tries.
                if (message.isEmpty()) {
                    message = mLanguageService.getString(R.string.fingerprint_not_recognized).toString();
                    userAction = "fingerprint_failure_not_recognized";
                } else {
                    userAction = "fingerprint_failure_too_many_tries";
                }

                ImageViewCompat.setImageTintList(mFingerprintErrorIcon, ColorStateList.valueOf(ContextCompat.getColor(getViewContext(), R.color.error)));
                mFingerprintErrorIcon.setVisibility(VISIBLE);

                mAnalyticsUtil.track(userAction);
                break;
            // HELP hides the icon and tracks nothing; its message is still shown below.
            case HELP:
                mFingerprintErrorIcon.setVisibility(GONE);
                break;
            default:
                break;
        }
        // Runs for every status, so SUCCESS reached from showSuccess writes "" and empties the
        // label.
        mFingerPrintRecognitionStatus.setText(message);
    }

    @Override
    public void setPinEnabled(boolean enable) {
        this.pinEnabled = enable;
    }

    @Override
    public final void setState(ScreenLockMode state) {
        // Only ever shows the button; no other state hides it here.
        if (state == ScreenLockMode.AUTHENTICATE_FINGERPRINT && pinEnabled) {
            mEnterPinButton.setVisibility(VISIBLE);
        }
    }

    @Override
    public final void showSuccess() {
        setFingerprintRecognitionStatus(FingerprintStatus.SUCCESS, "");
    }

    @Override
    public final void showFailure() {
        // The empty message sends the ERROR branch to the localized not-recognized text.
        setFingerprintRecognitionStatus(FingerprintStatus.ERROR, "");
    }

    @Override
    public final void resetIndicator() {
        mFingerprintErrorIcon.setVisibility(GONE);
        mFingerPrintRecognitionStatus.setText("");
    }

    @Override
    public final void activate() {
        presenter.showSuccess();
    }

    @Override
    public final void deactivate() {
        presenter.showPinScreen();
    }

    @Override
    public final void destroy() {
        presenter.destroy();

    }

    public static void switchToEnterPin(FingerprintWidget fingerprintWidget) {
        // Records the switch before the presenter resets the view.
        fingerprintWidget.mAnalyticsUtil.track("switch_to_enter_pin");
        fingerprintWidget.presenter.resetView();
    }

    public static void updateCircleValue(FingerprintWidget fingerprintWidget, ValueAnimator animator) {
        // The cast holds because the animator was built with ofInt.
        fingerprintWidget.mCircleView.setValue((Integer) animator.getAnimatedValue());
    }
}
