package com.meldalio.oneapp.auth.components.otp.requestpin;

import android.content.Intent;
import android.os.Bundle;
import android.telephony.PhoneNumberFormattingTextWatcher;
import android.text.TextWatcher;

import butterknife.BindView;

import com.meldalio.oneapp.core.base.BaseActivity;
import com.meldalio.oneapp.core.widgets.AppEditText;
import com.meldalio.oneapp.core.widgets.SubmitButton;

import o.AppComponent;
import o.AuthBuilder;
import o.AutoLoginInteractor;
import app.core.ServiceLocator;
import o.EditTextView;
import app.core.PhoneNumberTool;
import o.RequestPinContract;
import app.core.RequestPinPresenter;
import o.RequestPinRouter;
import o.RequestPinTypes;
import com.meldalio.oneapp.core.widgets.ValidationInstruction;
import o.ValidationInstructionView;
import o.ViewContextHelper;
import o.iyx;
import o.u279u279;

/**
 * Shared screen for requesting a code. Subclasses supply the layout and the channel. The empty
 * callbacks below do nothing unless a subclass overrides them.
 */
public abstract class BaseRequestPinActivity extends BaseActivity<RequestPinContract.Presenter> implements RequestPinContract.View {

    @iyx
    public AuthBuilder mAuthBuilder;

    @BindView
    public AppEditText mInputField;

    @iyx
    public PhoneNumberTool mPhoneNumberTool;

    @BindView
    SubmitButton mSubmitBtn;

    @BindView
    ValidationInstructionView mValidationInstruction;

    @Override
    public abstract void setView();

    @Override
    public void initPresenter() {
        ((AppComponent) ServiceLocator.getComponent()).inject(this);
        // inject must run before this line, because mAuthBuilder and mPhoneNumberTool stay unset
        // until then.
        AuthBuilder authBuilder = this.mAuthBuilder;
        // The view context is cast to u279u279. Any other context type throws ClassCastException
        // here.
        setPresenter(new RequestPinPresenter(this, new AutoLoginInteractor(authBuilder.authService, authBuilder.otpService, authBuilder.pinService, new ViewContextHelper((u279u279) getViewContext())), new RequestPinRouter(getViewContext(), authBuilder), authBuilder.countdownTimer, authBuilder.pinStorage, authBuilder.otpValidator, authBuilder.globalSettingsProvider.getGlobalSettings(), authBuilder.requestLimiter));
    }

    @Override
    public void screenCachingPrevention() {
        secureWindow();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Only SMS input is formatted as a phone number, using the formatter's country code. Other
        // channels keep the raw text. Calling equals on SMS also yields false when the channel is
        // null.
        if (RequestPinTypes.PinChannel.SMS.equals(getOtpChannel())) {
            PhoneNumberTool phoneNumberFormatter = this.mPhoneNumberTool;
            this.mInputField.addTextWatcher(new PhoneNumberFormattingTextWatcher(phoneNumberFormatter.countryCode));
        }
    }

    @Override
    public final void addInputTextWatcher(TextWatcher watcher) {
        this.mInputField.addTextWatcher(watcher);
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
    public final boolean isDiscoverServices() {
        return getIntent().getBooleanExtra("Param.DiscoverServices", false);
    }

    @Override
    public final boolean isAddNewServiceWithReturnFlow() {
        return getIntent().getBooleanExtra("addNewServiceWithReturnFlow", false);
    }

    @Override
    public void onInstructionText(CharSequence charSequence) {
    }

    @Override
    public void onOtpTextChanged(String otp) {
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // -1 is RESULT_OK. A successful result for request code 1 is passed unchanged to this
        // screen's caller, and the screen closes. Any other result leaves it open.
        if (resultCode == -1 && requestCode == 1) {
            setResult(-1, data);
            finish();
        }
    }
}
