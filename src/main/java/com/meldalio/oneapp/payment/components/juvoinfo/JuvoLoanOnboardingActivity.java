/*
 * Shows the Juvo loan onboarding screen, whose layout holds an info text with clickable links, a
 * terms-and-conditions row and a continue button. The view hands out the product id and name from
 * the launching intent and lets the terms row be shown or hidden through updateTncVisibility. Both
 * taps go straight to the navigator without passing through the presenter.
 */
package com.meldalio.oneapp.payment.components.juvoinfo;

import android.os.Bundle;
import android.os.PersistableBundle;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.dynatrace.android.callback.Callback;
import app.core.OnboardingNavigator;
import app.core.ServiceLocator;
import com.meldalio.oneapp.core.base.BaseActivity;
import app.core.StringUtils;
import com.meldalio.oneapp.core.utils.ViewUtils;
import com.meldalio.oneapp.core.widgets.AppButton;
import com.meldalio.oneapp.payment.JuvoLoanPresenter;
import app.core.R;
import app.core.R;
import com.meldalio.oneapp.payment.di.PaymentComponent;

public class JuvoLoanOnboardingActivity extends BaseActivity<JuvoLoanOnboardingContract.Presenter>
        implements
            JuvoLoanOnboardingContract.View {

    /**
     * These are the intent extra keys read by getProductId and getProductName. The launching
     * intent must put its values under these exact strings, or both getters return null.
     */
    private static final String ARG_PRODUCT_NAME = "JuvoLoanOnboardingActivity.ARG_PRODUCT_NAME";

    private static final String ARG_PRODUCT_ID = "JuvoLoanOnboardingActivity.ARG_PRODUCT_ID";

    JuvoLoanPresenter presenter;

    OnboardingNavigator navigator;

    @BindView(R.id.tnc_container)
    LinearLayout mTncContainer;

    @BindView(R.id.juvo_loan_info)
    TextView mJuvoLoanInfo;

    @BindView(R.id.continue_btn)
    AppButton mContinueBtn;

    @Override
    protected void initContentView() {
        setContentView(R.layout.activity_juvo_loan_onboarding);
    }

    @Override
    public void onCreate(Bundle savedInstanceState, PersistableBundle persistentState) {
        Callback.onCreate(this);
        super.onCreate(savedInstanceState, persistentState);
    }

    @Override
    protected void injectDependencies() {
        ((PaymentComponent) ServiceLocator.getComponent()).inject(this);
        // attachView is called on the injected presenter field, so it must come after inject;
        // before inject that field is null.
        presenter.attachView(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        Callback.onCreate(this);
        super.onCreate(savedInstanceState);
        // These lines use the bound views, so they rely on super.onCreate having set the layout
        // and bound them. LinkMovementMethod makes the links in the info text respond to taps.
        mJuvoLoanInfo.setMovementMethod(LinkMovementMethod.getInstance());
        mContinueBtn.setOnClickListener(this::onContinueClicked);
        mTncContainer.setOnClickListener(this::onTncClicked);
    }

    private void onContinueClicked(View view) {
        navigator.openNextStep();
    }

    private void onTncClicked(View view) {
        navigator.openTermsAndConditions();
    }

    @Override
    public String getProductId() {
        return getIntent().getStringExtra(ARG_PRODUCT_ID);
    }

    @Override
    public String getProductName() {
        return getIntent().getStringExtra(ARG_PRODUCT_NAME);
    }

    @Override
    public void updateTncVisibility(String tncUrl) {
        // An empty terms URL hides the whole row, which also leaves its tap handler unreachable.
        ViewUtils.setVisible(mTncContainer, !StringUtils.isEmpty(tncUrl));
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
