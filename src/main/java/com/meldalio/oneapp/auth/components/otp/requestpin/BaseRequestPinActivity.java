/*
 * Base screen where the user requests a PIN. It injects auth services and a phone number tool and
 * builds the request-PIN presenter from them. The bound input, submit and validation views reach
 * the presenter through the RequestPinContract view methods. Subclasses choose the layout and the
 * channel, and for SMS the input is formatted as a phone number. A successful result from a child
 * screen started with request code 1 is passed back to this screen's caller.
 */
package com.meldalio.oneapp.auth.components.otp.requestpin;

import android.content.Intent;
import android.os.Bundle;
import android.telephony.PhoneNumberFormattingTextWatcher;
import android.text.TextWatcher;

import butterknife.BindView;

import com.meldalio.oneapp.core.base.BaseActivity;
import com.meldalio.oneapp.core.widgets.AppEditText;
import com.meldalio.oneapp.core.widgets.SubmitButton;

import app.core.AuthComponent;
import app.core.AuthBuilder;
import app.core.AutoLoginInteractor;
import app.core.ServiceLocator;
import app.core.EditTextView;
import app.core.PhoneNumberTool;
import app.core.RequestPinContract;
import app.core.RequestPinPresenter;
import app.core.RequestPinRouter;
import app.core.RequestPinTypes;
import com.meldalio.oneapp.core.widgets.ValidationInstruction;
import app.core.ValidationInstructionTextView;
import javax.inject.Inject;

public abstract class BaseRequestPinActivity extends BaseActivity<RequestPinContract.Presenter> implements RequestPinContract.View {

    @Inject
    public AuthBuilder mAuthBuilder;

    @BindView
    public AppEditText mInputField;

    @Inject
    public PhoneNumberTool mPhoneNumberTool;

    @BindView
    SubmitButton mSubmitBtn;

    @BindView
    ValidationInstructionTextView mValidationInstruction;

    @Override
    public abstract void setView();

    @Override
    public void initPresenter() {
        ((AuthComponent) ServiceLocator.getComponent()).inject(this);
        AuthBuilder authBuilder = this.mAuthBuilder;
        // Injection must come before mAuthBuilder is read. Unlike the enter-PIN screen, the
        // interactor here needs only the auth repository.
        setPresenter(new RequestPinPresenter(this, new AutoLoginInteractor(authBuilder.authRepository), new RequestPinRouter(getViewContext(), authBuilder), authBuilder.authService));
    }

    @Override
    public void screenCachingPrevention() {
        secureWindow();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Only the SMS channel gets the phone formatting watcher, built with the tool's country
        // code; other channels take raw text. getPinChannel must already give its answer during
        // onCreate.
        if (RequestPinTypes.PinChannel.SMS.equals(getPinChannel())) {
            PhoneNumberTool phoneNumberFormatter = this.mPhoneNumberTool;
            this.mInputField.addTextChangedListener(new PhoneNumberFormattingTextWatcher(phoneNumberFormatter.countryCode));
        }
    }

    @Override
    public final void addInputTextWatcher(TextWatcher watcher) {
        // Watchers accumulate, so each call adds one more listener next to any phone formatter
        // already attached.
        this.mInputField.addTextChangedListener(watcher);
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
        // A successful result for request code 1 is passed unchanged to this
        // screen's caller, and the screen closes. Any other result leaves it open.
        if (resultCode == RESULT_OK && requestCode == 1) {
            setResult(RESULT_OK, data);
            finish();
        }
    }
}
