/*
 * Shows the registration options allowed for this user, an SMS one-time-code row and an email
 * one-time-code row, plus a purchase entry, and forwards every tap to the presenter. initPresenter
 * injects the fields and then builds the presenter from parts of the injected AuthBuilder.
 * showRegistrationMethods and showPurchaseContainer are the view side of the contract. Each
 * selection row carries its RegistrationMethod as a tag, so onMethodSelected can log it to
 * analytics before passing it to selectMethod. Every lifecycle override reports to the Dynatrace
 * Callback before calling super.
 */
package com.meldalio.oneapp.auth.components.registrationmethodselector;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.dynatrace.android.callback.Callback;
import com.meldalio.oneapp.core.base.BaseActivity;

import app.core.R;

import java.util.List;

import app.core.AnalyticsParams;
import app.core.AuthComponent;
import app.core.AuthBuilder;
import app.core.BaseAuthBuilder;
import app.core.ServiceLocator;
import javax.inject.Inject;
import app.core.LanguageService;
import app.core.RegistrationMethod;
import app.core.RegistrationMethodInteractor;
import app.core.RegistrationMethodNavigator;
import app.core.RegistrationMethodSelectorContract;
import app.core.RegistrationMethodSelectorPresenter;

public class RegistrationMethodSelectorActivity extends BaseActivity<RegistrationMethodSelectorContract.Presenter> implements RegistrationMethodSelectorContract.View {

    @Inject
    public BaseAuthBuilder mBuilder;

    @BindView(R.id.container)
    LinearLayout mRegistrationMethodCnt;

    @BindView(R.id.purchase_container)
    LinearLayout mPurchaseContainer;

    @BindView(R.id.text_purchase)
    TextView mTextPurchase;

    @BindView(R.id.hit_button)
    ImageView mHitButton;

    @Inject
    public LanguageService mLanguageService;

    @Override
    public void setView() {
        setContentView(R.layout.activity_registration_method_selector);
    }

    @Override
    public void initPresenter() {
        ((AuthComponent) ServiceLocator.getComponent()).inject(this);
        // The injected BaseAuthBuilder must really be an AuthBuilder, or this cast throws
        // ClassCastException. The inject call above must run first, because mBuilder is null until
        // then.
        AuthBuilder authBuilder = (AuthBuilder) mBuilder;
        RegistrationMethodNavigator navigator = new RegistrationMethodNavigator(getViewContext(), authBuilder);

        setPresenter(new RegistrationMethodSelectorPresenter(this,
                new RegistrationMethodInteractor(),
                navigator,
                authBuilder.sessionManager,
                authBuilder.configProvider.getAuthSettings(),
                authBuilder.authService));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        Callback.onCreate(this);
        super.onCreate(savedInstanceState);
        // The lambda reads mPresenter only when the container is tapped, not when the listener is
        // set.
        mPurchaseContainer.setOnClickListener(v -> mPresenter.purchase());
    }

    @Override
    public final void showRegistrationMethods(List<RegistrationMethod> registrationMethods) {

        // Rows are added in a fixed order, SMS first and then email, whatever the order of the
        // list. They are appended to the container without clearing it, so a second call adds more
        // rows to those already there.
        if (registrationMethods.contains(RegistrationMethod.SMS_OTP)) {
            RegistrationMethodView registerMsisdn = new RegistrationMethodView(this);
            registerMsisdn.setTitle(mLanguageService.getString(R.string.auth__registration__method_selector__list_item_msisdn));
            registerMsisdn.setIcon(app.core.R.drawable.ic_login_method_phone);
            registerMsisdn.setDividerVisibility(View.VISIBLE);
            registerMsisdn.setOnClickListener(this::onMethodSelected);
            // The tag is how onMethodSelected learns which method the tapped row stands for.
            registerMsisdn.setTag(RegistrationMethod.SMS_OTP);
            // This call decides the divider. For [SMS_OTP, EMAIL_OTP] the size is 2, so the
            // divider shows between the two rows. For [SMS_OTP] alone it is gone. The size counts
            // every entry in the list, not only these two methods.
            registerMsisdn.setDividerVisibility(registrationMethods.size() > 1 ? View.VISIBLE : View.GONE);
            mRegistrationMethodCnt.addView(registerMsisdn);
        }

        if (registrationMethods.contains(RegistrationMethod.EMAIL_OTP)) {
            RegistrationMethodView registerEmail = new RegistrationMethodView(this);
            registerEmail.setTitle(mLanguageService.getString(R.string.auth__registration__method_selector__list_item_email));
            registerEmail.setIcon(app.core.R.drawable.ic_login_method_email);
            registerEmail.setTag(RegistrationMethod.EMAIL_OTP);
            // The email row is always the last row added, so it gets no divider.
            registerEmail.setDividerVisibility(View.GONE);
            registerEmail.setOnClickListener(this::onMethodSelected);
            mRegistrationMethodCnt.addView(registerEmail);
        }
    }

    public void onMethodSelected(View view) {
        // This only works for views whose tag showRegistrationMethods set. Any other tag throws
        // ClassCastException, and a null tag fails on the next line.
        RegistrationMethod method = (RegistrationMethod) view.getTag();

        AnalyticsParams transitionParams = AnalyticsParams.create();
        transitionParams.params.put("label", method.mapToAnalitcsRegistrationMethod());
        mLazyLoadAnalyticsUtil.get().track("login_option_selected", transitionParams);

        // Tracking runs before the presenter is told, so the event is logged even if selectMethod
        // moves to another screen.
        mPresenter.selectMethod(method);
    }

    @Override
    public final void showPurchaseContainer() {
        mPurchaseContainer.setVisibility(View.VISIBLE);
    }

    /**
     * This override and the ones below it follow the same pattern: notify Callback first, then run
     * the normal lifecycle step.
     */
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
