/*
 * Screen where the user types a four-character one-time code for the product in the "PRODUCT"
 * extra. onCreate builds the message and attaches the input and resend listeners. The view methods
 * let the presenter read and reset the field, show errors, toggle resend, and fetch the "PIN" and
 * "PRODUCT" extras. initPresenter injects the fields, then wires router, interactor, preferences,
 * service settings, tracker, cipher and scheduler into the presenter. The static onResendClicked
 * and onSubmitClicked only forward to the presenter. Each lifecycle override reports to Callback
 * before delegating to the superclass.
 */
package com.meldalio.oneapp.service.components.calllist.verifyotp;

import android.os.Bundle;
import android.text.InputFilter;
import android.widget.TextView;

import butterknife.BindView;

import com.dynatrace.android.callback.Callback;
import com.meldalio.oneapp.core.base.BaseActivity;
import com.meldalio.oneapp.core.data.entity.Pin;
import com.meldalio.oneapp.core.widgets.AppEditText;
import com.meldalio.oneapp.core.widgets.SubmitButton;
import com.meldalio.oneapp.service.data.entities.service.details.DetailedProduct;

import app.core.R;

import com.meldalio.oneapp.core.widgets.AppButton;
import app.core.ActivityComponent;
import app.core.ServiceScreenInjector;
import app.core.BuilderHolder;
import app.core.ServiceLocator;
import app.core.EditTextView;
import javax.inject.Inject;
import app.core.LanguageService;
import app.core.OtpInputListener;
import app.core.ResendClickListener;
import app.core.VerifyOtpContract;
import app.core.VerifyOtpInteractor;
import app.core.VerifyOtpPresenter;
import app.core.VerifyOtpRouter;

public class VerifyOtpActivity extends BaseActivity<VerifyOtpContract.Presenter> implements VerifyOtpContract.View {

    @BindView
    TextView mMessage;
    @BindView
    AppEditText mInputField;
    @BindView
    SubmitButton mSubmitBtn;
    @BindView
    AppButton mResendBtn;
    @Inject
    public LanguageService mLanguageService;
    @Inject
    public BuilderHolder mServiceBuilder;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        Callback.onCreate(this);
        super.onCreate(savedInstanceState);

        setMFocusClearerEnabled(false);
        String phoneNumber = "";

        // If the extra is missing or its number is null, phoneNumber stays "", and the message is
        // still formatted.
        if (((DetailedProduct) getIntent().getSerializableExtra("PRODUCT")) != null && (((DetailedProduct) getIntent().getSerializableExtra("PRODUCT")).getPhoneNumber() != null)) {
            phoneNumber = ((DetailedProduct) getIntent().getSerializableExtra("PRODUCT")).getPhoneNumber();
        }
        // The same number fills both format arguments of the message string.
        mMessage.setText(mLanguageService.getString(R.string.service__self_care__call_list__verify_otp__message, phoneNumber, phoneNumber));

        mInputField.addInputListener(new OtpInputListener(this));
        // setFilters replaces any filters already on the field, so length is capped at 4. A fifth
        // typed or pasted character is dropped.
        mInputField.setFilters(new InputFilter[]{new InputFilter.LengthFilter(4)});

        mResendBtn.setOnClickListener(new ResendClickListener(this));
    }

    @Override
    public void setView() {
        setContentView(R.layout.call_list__verify_otp_activity_layout);
    }

    @Override
    public void initPresenter() {
        ((ServiceScreenInjector) ServiceLocator.getComponent()).injectVerifyOtp(this);
        ActivityComponent component = (ActivityComponent) mServiceBuilder;
        setPresenter(
                new VerifyOtpPresenter(this,
                        new VerifyOtpRouter(getViewContext(), component),
                        new VerifyOtpInteractor(component.apiClient, component.dataStore, component.sessionStore, component.config.getServiceSettings()),
                        component.preferences,
                        component.config.getServiceSettings(),
                        component.tracker,
                        component.cipher,
                        component.scheduler
                )
        );
    }


    @Override
    public final EditTextView getInputField() {
        return mInputField;
    }

    @Override
    public final SubmitButton getSubmitButton() {
        return mSubmitBtn;
    }

    @Override
    public final void showError(CharSequence error) {
        // The error shows on the input field itself, not on the message text.
        mInputField.setError(error);
    }

    @Override
    public final void clearInputFocus() {
        mInputField.clearFocus();
    }

    @Override
    public final void setResendEnabled(boolean enabled) {
        mResendBtn.setEnabled(enabled);
    }

    @Override
    public final void clearInput() {
        mInputField.setText("");
        // Submit is disabled whenever the field is emptied here, so an empty code cannot be
        // submitted until the input changes.
        mSubmitBtn.setEnabled(false);
    }

    @Override
    public final Pin getPin() {
        // getSerializableExtra returns null when the intent has no "PIN" extra, so callers may get
        // null.
        return (Pin) getIntent().getSerializableExtra("PIN");
    }

    @Override
    public final DetailedProduct getProduct() {
        return (DetailedProduct) getIntent().getSerializableExtra("PRODUCT");
    }

    @Override
    public final void setInputText(String text) {
        mInputField.setText(text);
    }

    @Override
    public void logScreenName() {
    }

    public static void onResendClicked(VerifyOtpActivity verifyOtpActivity) {
        verifyOtpActivity.mPresenter.resendOtp();
    }

    public static void onSubmitClicked(VerifyOtpActivity verifyOtpActivity) {
        verifyOtpActivity.mPresenter.submitOtp();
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
    public void onResume() {
        Callback.onResume(this);
        super.onResume();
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
