/*
 * Base screen where the user enters a one-time PIN. It builds its presenter from injected auth
 * services, then hands the bound input, submit, resend, copy and validation views to that
 * presenter through the EnterPinContract view methods. Subclasses supply the layout, the channel
 * and the flow. Screen options come from intent extras, which are read when needed. A deep link
 * can pass a PIN straight to the presenter. The sent and resend paths each log an analytics event,
 * and the discover-services extra picks that event's category.
 */
package com.meldalio.oneapp.auth.components.otp.enterpin;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;

import com.meldalio.oneapp.authinterface.cms.IAuthSettingsProvider;
import com.meldalio.oneapp.core.base.BaseActivity;
import com.meldalio.oneapp.core.widgets.AppEditText;
import com.meldalio.oneapp.core.widgets.SubmitButton;

import com.meldalio.oneapp.core.widgets.AppButton;
import app.core.AnalyticsLabel;
import app.core.AnalyticsParams;
import app.core.AnalyticsTracker;
import app.core.AuthComponent;
import app.core.AuthBuilder;
import app.core.ServiceLocator;
import app.core.EditTextView;
import app.core.EnterPinContract;
import app.core.EnterPinInteractor;
import app.core.EnterPinPresenter;
import app.core.EnterPinRouter;
import app.core.RequestPinTypes;
import com.meldalio.oneapp.core.widgets.ValidationInstruction;
import app.core.ValidationInstructionTextView;
import javax.inject.Inject;

public abstract class BaseEnterPinActivity extends BaseActivity<EnterPinContract.Presenter> implements EnterPinContract.View {

    @Inject
    public AuthBuilder mAuthBuilder;
    @BindView
    AppEditText mInputField;

    @Inject
    public IAuthSettingsProvider mModuleSettingsProvider;

    @BindView
    AppButton mResendBtn;

    @BindView
    SubmitButton mSubmitBtn;

    @BindView
    TextView mTextCopy1;

    @BindView
    ValidationInstructionTextView mValidationInstruction;

    @Override
    public void initPresenter() {
        ((AuthComponent) ServiceLocator.getComponent()).inject(this);
        AuthBuilder authBuilder = this.mAuthBuilder;
        // Injection must run first, because mAuthBuilder is read right after it. The interactor,
        // router and presenter all draw their repositories and services from that one builder.
        setPresenter(new EnterPinPresenter(this, new EnterPinInteractor(authBuilder.authRepository, authBuilder.sessionManager, authBuilder.credentialsRepository), new EnterPinRouter(getViewContext(), authBuilder), authBuilder.authService));
    }

    @Override
    public void screenCachingPrevention() {
        secureWindow();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Everything below uses bound views and mPresenter, so both must be ready by the time
        // super.onCreate returns.
        super.onCreate(savedInstanceState);
        setMFocusClearerEnabled(false);
        Intent intent = getIntent();
        // The keyboard type comes from the auth settings, not from the layout.
        this.mInputField.setInputType(this.mModuleSettingsProvider.getAuthSettings().getPinKeyboardType());
        // With the deep link flag set, the PIN extra goes straight to the presenter. It is null if
        // the intent carried no PIN.
        if (intent.getBooleanExtra("is_deep_link_flag", false)) {
            this.mPresenter.onDeepLinkPin(intent.getStringExtra("pin"));
        }
        this.mResendBtn.setOnClickListener(v -> trackAndResendOtp(this));
    }

    @Override
    public final void onOtpSent(String otp) {
        // Puts the delivered code into the field. Here any channel other than SMS is labelled
        // emailOTP. The resend path instead leaves the label out for a channel that is neither SMS
        // nor EMAIL.
        this.mInputField.setText(otp);
        String category = getIntent().getBooleanExtra("Param.DiscoverServices", false) ? "Connect Service via Login" : "Onboarding";
        AnalyticsTracker analyticsUtil = this.mLazyLoadAnalyticsUtil.get();
        AnalyticsParams analyticsParams = AnalyticsParams.create();
        analyticsParams.params.put("label", (getOtpChannel() == RequestPinTypes.PinChannel.SMS ? AnalyticsLabel.smsOTP : AnalyticsLabel.emailOTP).name());
        analyticsUtil.trackEvent(category, "otp_sent_successfully", analyticsParams);
    }

    @Override
    public final EditTextView getInputField() {
        return this.mInputField;
    }

    @Override
    public final SubmitButton getSubmitButton() {
        return this.mSubmitBtn;
    }

    @Override
    public final ValidationInstruction getValidationInstruction() {
        return this.mValidationInstruction;
    }

    @Override
    public final void setCopyText(CharSequence copy) {
        this.mTextCopy1.setText(copy);
    }

    @Override
    public final void setInputError(CharSequence error) {
        this.mInputField.setError(error);
    }

    @Override
    public final void clearInputFocus() {
        this.mInputField.clearFocus();
    }

    @Override
    public final void setResendEnabled(boolean enabled) {
        this.mResendBtn.setEnabled(enabled);
    }

    @Override
    public final void resetInput() {
        this.mInputField.setText("");
        // The submit button stays disabled until something re-enables it, so the emptied field is
        // not offered for submission.
        this.mSubmitBtn.setEnabled(false);
    }

    @Override
    public final String getAddress() {
        return getIntent().getStringExtra(EnterPinContract.EXTRA_ADDRESS);
    }

    @Override
    public final boolean isDiscoverServices() {
        return getIntent().getBooleanExtra("Param.DiscoverServices", false);
    }

    @Override
    public final boolean isAddNewServiceWithReturnFlow() {
        return getIntent().getBooleanExtra("addNewServiceWithReturnFlow", false);
    }

    @Override
    public final void returnAddNewServiceResult(Boolean isAddSuccessful) {
        // RESULT_OK is sent even when the add failed. The outcome travels only in the extra, and
        // finish closes the screen right after.
        Intent intent = new Intent();
        intent.putExtra("addNewServiceResult", isAddSuccessful);
        // The caller reads the Boolean under "addNewServiceResult".
        setResult(RESULT_OK, intent);
        finish();
    }

    // Tracks the resend event and asks the presenter to send a new code.
    public static void trackAndResendOtp(BaseEnterPinActivity self) {
        AnalyticsParams analyticsParams = AnalyticsParams.create();
        // Example: an SMS auto-login screen first sets smsOTP. The AUTO_LOGIN check below then
        // overwrites it with imsi, so the event carries imsi. Outside auto login, a channel that
        // is neither SMS nor EMAIL sends no label.
        if (self.getOtpChannel() == RequestPinTypes.PinChannel.SMS) {
            analyticsParams.params.put("label", AnalyticsLabel.smsOTP.name());
        } else if (self.getOtpChannel() == RequestPinTypes.PinChannel.EMAIL) {
            analyticsParams.params.put("label", AnalyticsLabel.emailOTP.name());
        }
        if (self.getPinFlow() == RequestPinTypes.PinFlow.AUTO_LOGIN) {
            analyticsParams.params.put("label", AnalyticsLabel.imsi.name());
        }
        String str = self.getIntent().getBooleanExtra("Param.DiscoverServices", false) ? "Connect Service via Login" : "Onboarding";
        self.mLazyLoadAnalyticsUtil.get().trackEvent(str, "otp_resend", analyticsParams);
        // The event is logged before the presenter resends, so every tap is tracked whether or not
        // the resend succeeds.
        self.mPresenter.resendOtp();
    }

    @Override
    public abstract void setView();
}
