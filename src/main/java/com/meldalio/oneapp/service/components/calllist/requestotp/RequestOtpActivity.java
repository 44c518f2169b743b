/*
 * Screen that shows the product's phone number in a request message and offers a button to request
 * a one-time code. onCreate relies on super.onCreate to have already bound the views and injected
 * the fields it uses. initPresenter injects the fields first, then builds the presenter from the
 * injected component's API client and stores. The product always comes from the "product" intent
 * extra; it feeds the message, the analytics parameters and getProduct. onOtpRequested records a
 * page view before the presenter requests the code. Each lifecycle override reports to Callback
 * before delegating to the superclass.
 */
package com.meldalio.oneapp.service.components.calllist.requestotp;

import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;

import com.dynatrace.android.callback.Callback;
import com.meldalio.oneapp.core.base.BaseActivity;
import com.meldalio.oneapp.service.data.entities.service.details.DetailedProduct;

import app.core.R;

import app.core.ActivityComponent;
import app.core.AnalyticsParams;
import app.core.AnalyticsUtil;
import app.core.ServiceScreenInjector;
import app.core.BuilderHolder;
import app.core.ServiceLocator;
import app.core.AnalyticsConfig;
import app.core.IdEncoder;
import app.core.AssetService;
import javax.inject.Inject;
import app.core.LanguageService;
import app.core.RequestOtpClickListener;
import app.core.RequestOtpContract;
import app.core.RequestOtpInteractor;
import app.core.RequestOtpPresenter;
import app.core.RequestOtpRouter;
import javax.inject.Named;

public class RequestOtpActivity extends BaseActivity<RequestOtpContract.Presenter> implements RequestOtpContract.View {

    @BindView
    TextView mOtpRequestMessage;
    @BindView
    TextView mOtpRequestButton;

    @Inject
    public LanguageService mLanguageService;

    @Named("CoreCipherTool")
    @Inject
    public AnalyticsConfig mCipherTool;

    @Inject
    public AssetService mHashTool;

    @Inject
    public BuilderHolder mServiceBuilder;

    @Inject
    public AnalyticsUtil mAnalyticsUtil;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        Callback.onCreate(this);
        super.onCreate(savedInstanceState);

        // A null phone number is formatted as an empty string, so the message is still built, just
        // without a number.
        mOtpRequestMessage.setText(mLanguageService.getString(R.string.service__self_care__call_list__request_otp__message, ((DetailedProduct) getIntent().getSerializableExtra("product")).getPhoneNumber() == null ? "" : ((DetailedProduct) getIntent().getSerializableExtra("product")).getPhoneNumber()));

        mOtpRequestButton.setOnClickListener(new RequestOtpClickListener(this));
        trackPageView("call_list_otp_request_page");
    }

    @Override
    public void onResume() {
        Callback.onResume(this);
        super.onResume();
        // The button is re-enabled on every resume, so one disabled through
        // setOtpButtonEnabled(false) works again when the screen returns to the front.
        mOtpRequestButton.setEnabled(true);
    }

    /**
     * Each page view carries three parameters. The first is the service category mapped to its
     * analytics name. The second is the product id encrypted with the "CoreCipherTool" config. The
     * third is a hash of the same id from the static AssetService.hash.
     */
    private void trackPageView(String pageName) {
        AnalyticsUtil analyticsUtil = mAnalyticsUtil;
        AnalyticsParams analyticsParams = AnalyticsParams.create();
        String serviceType = ((DetailedProduct) getIntent().getSerializableExtra("product")).getCategory().mapToAnalyticsCategory().name();
        analyticsParams.params.put("service", serviceType);
        String encryptedId = IdEncoder.encrypt(mCipherTool, ((DetailedProduct) getIntent().getSerializableExtra("product")).getId(), Boolean.TRUE);
        analyticsParams.params.put("sid", encryptedId);
        String hashedId = AssetService.hash(((DetailedProduct) getIntent().getSerializableExtra("product")).getId());
        analyticsParams.params.put("sid_hash", hashedId);
        analyticsUtil.track(pageName, analyticsParams);
    }

    @Override
    public void setView() {
        setContentView(R.layout.call_list__request_otp_activity_layout);
    }

    @Override
    public void initPresenter() {
        ((ServiceScreenInjector) ServiceLocator.getComponent()).injectRequestOtp(this);
        // This cast reads mServiceBuilder, so the injection on the line above must run first.
        // Otherwise the field is still null.
        ActivityComponent component = (ActivityComponent) mServiceBuilder;
        setPresenter(new RequestOtpPresenter(this, new RequestOtpRouter(getViewContext(), component), new RequestOtpInteractor(component.apiClient, component.dataStore, component.sessionStore)));
    }

    @Override
    public final DetailedProduct getProduct() {
        // The key is lowercase "product", unlike the "PRODUCT" key the verify screen reads.
        return (DetailedProduct) getIntent().getSerializableExtra("product");
    }

    @Override
    public final void setOtpButtonEnabled(boolean enabled) {
        mOtpRequestButton.setEnabled(enabled);
    }

    @Override
    public void logScreenName() {
    }

    /**
     * Static entry point for the button's click listener. The "call_list_otp_requested" page view
     * is tracked before the request goes to the presenter.
     */
    public static void onOtpRequested(RequestOtpActivity requestOtpActivity) {
        requestOtpActivity.trackPageView("call_list_otp_requested");
        requestOtpActivity.mPresenter.requestOtp();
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
