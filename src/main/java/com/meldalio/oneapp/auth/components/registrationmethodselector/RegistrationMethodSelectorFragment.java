/*
 * Shows the registration options, with the phone and email rows appearing only when the list
 * handed to onMethodsLoaded holds the matching method. initPresenter injects dependencies and
 * hands the fragment to the auth builder, after which mPresenter serves the click handlers, the
 * deeplink preselection in onViewCreated and the static select helpers. Every selection, by tap or
 * by deeplink argument, first calls the presenter's onMethodSelected and then trackMethodSelected,
 * which logs a login_option_selected analytics event labelled with the method's analytics name.
 */
package com.meldalio.oneapp.auth.components.registrationmethodselector;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import java.util.List;

import app.core.AnalyticsEvent;
import app.core.ApplicationComponent;
import app.core.AppResources;
import app.core.AuthBuilder;
import app.core.AuthBuilderImpl;
import javax.inject.Inject;
import app.core.LanguageService;
import app.core.RegistrationMethod;
import app.core.RegistrationMethodContract;
import app.core.ServiceLocator;
import app.core.SettingsScreen;

public class RegistrationMethodSelectorFragment
        extends SettingsScreen<RegistrationMethodContract.Presenter>
        implements RegistrationMethodContract.Screen {

    @BindView
    LinearLayout mPurchaseContainer;
    @BindView
    TextView mTextPurchase;
    @BindView
    ImageView mHitButton;
    @BindView
    FrameLayout mPhoneNumberView;
    @BindView
    FrameLayout mEmailView;
    @BindView
    ImageView mIllustrationView;

    @Inject
    public AuthBuilder mBuilder;
    @Inject
    public LanguageService mLanguageService;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflates with attachToRoot false because the fragment framework adds the returned view
        // to container itself.
        return inflater.inflate(AppResources.LayoutIds.REGISTRATION_METHOD_SELECTOR, container, false);
    }

    /**
     * The cast requires the injected AuthBuilder to be an AuthBuilderImpl; any other
     * implementation throws ClassCastException here.
     */
    @Override
    public void initPresenter() {
        ((ApplicationComponent) ServiceLocator.getComponent()).inject(this);
        ((AuthBuilderImpl) mBuilder).buildRegistrationMethodSelector(this);
    }

    @Override
    public void onViewCreated(View viewContainer, Bundle savedInstanceState) {
        super.onViewCreated(viewContainer, savedInstanceState);

        mPurchaseContainer.setOnClickListener((View view) -> {
            mPresenter.onPurchaseClicked();
        });
        // getArguments() is null when the fragment was created without a Bundle, and then nothing
        // is preselected. Phone takes precedence: if both flags are true, only SMS_OTP is selected
        // and the email flag stays set.
        if (getArguments() != null) {
            // Deeplink flags are reset so the preselection happens only once
            if (getArguments().getBoolean("param.PhoneDeeplink")) {
                getArguments().putBoolean("param.PhoneDeeplink", false);
                mPresenter.onMethodSelected(RegistrationMethod.SMS_OTP);
                trackMethodSelected(RegistrationMethod.SMS_OTP);
            } else if (getArguments().getBoolean("param.EmailDeeplink")) {
                getArguments().putBoolean("param.EmailDeeplink", false);
                mPresenter.onMethodSelected(RegistrationMethod.EMAIL_OTP);
                trackMethodSelected(RegistrationMethod.EMAIL_OTP);
            }
        }
    }

    @Override
    public final CharSequence getTitle() {
        return mLanguageService.getString(AppResources.StringIds.REGISTRATION_METHOD_TITLE);
    }

    @Override
    public final void onMethodsLoaded(List<RegistrationMethod> registrationMethods) {
        // Each row is decided on its own by contains(). For example, [EMAIL_OTP] hides the phone
        // row and shows the email row, and an empty list hides both.
        mPhoneNumberView.setVisibility(registrationMethods.contains(RegistrationMethod.SMS_OTP)
                ? View.VISIBLE : View.GONE);
        mEmailView.setVisibility(registrationMethods.contains(RegistrationMethod.EMAIL_OTP)
                ? View.VISIBLE : View.GONE);
        // Listeners are attached whether or not the row is visible, and a repeated call simply
        // replaces them.
        mPhoneNumberView.setOnClickListener((v) -> selectSmsOtpMethod(this));
        mEmailView.setOnClickListener((v) -> selectEmailOtpMethod(this));
    }

    /**
     * Builds a fresh event for each selection so labels never carry over. mLazyLoadAnalyticsUtil
     * is not declared here, so it comes from the superclass and is resolved through get() at track
     * time.
     */
    private void trackMethodSelected(RegistrationMethod method) {
        AnalyticsEvent analyticsEvent = AnalyticsEvent.create();
        String mappedMethod = method.mapToAnalitcsRegistrationMethod();
        analyticsEvent.params.put("label", mappedMethod);
        mLazyLoadAnalyticsUtil.get().track("login_option_selected", analyticsEvent);
    }

    @Override
    public final void loadMethods() {
        // Only reveals the purchase container; the method rows are shown or hidden separately in
        // onMethodsLoaded.
        mPurchaseContainer.setVisibility(View.VISIBLE);
    }

    @Override
    public final View getIllustrationView() {
        return mIllustrationView;
    }

    /**
     * Calls the presenter's onPurchaseClicked, the same call a tap on the purchase container
     * makes.
     */
    public static void notifyCancel(RegistrationMethodSelectorFragment fragment) {
        fragment.mPresenter.onPurchaseClicked();
    }

    /**
     * The row listeners use these helpers, which keep the same order as the deeplink path:
     * presenter first, then tracking.
     */
    public static void selectSmsOtpMethod(RegistrationMethodSelectorFragment fragment) {
        fragment.mPresenter.onMethodSelected(RegistrationMethod.SMS_OTP);
        fragment.trackMethodSelected(RegistrationMethod.SMS_OTP);
    }

    public static void selectEmailOtpMethod(RegistrationMethodSelectorFragment fragment) {
        fragment.mPresenter.onMethodSelected(RegistrationMethod.EMAIL_OTP);
        fragment.trackMethodSelected(RegistrationMethod.EMAIL_OTP);
    }

}
