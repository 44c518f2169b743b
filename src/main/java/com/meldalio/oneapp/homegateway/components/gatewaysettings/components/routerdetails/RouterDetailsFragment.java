/*
 * Shows the router details part of gateway settings: entries for improving Wi-Fi, known devices
 * and time rules, each forwarding a tap to the presenter. initPresenter injects the dependencies
 * and builds the presenter from the injected gateway, data manager and builder components.
 * onViewCreated asks the presenter which features apply and disables unsupported entries. The
 * presenter then switches the time-rule area between loading, loaded and hidden states through the
 * show and hide methods. Taps come back in through the static handlers, which forward them to the
 * presenter.
 */
package com.meldalio.oneapp.homegateway.components.gatewaysettings.components.routerdetails;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;

import com.meldalio.oneapp.core.widgets.CommonErrorView;
import com.meldalio.oneapp.homegatewayinterface.IGatewayDataManager;
import com.meldalio.oneapp.homegatewayinterface.IHomeGatewayBuilder;
import com.meldalio.oneapp.homegatewayinterface.data.entity.IGateway;

import app.core.R;

import java.util.HashMap;

import com.meldalio.oneapp.core.base.BaseFragment;
import app.core.GatewayDataManagerAdapter;
import app.core.HomeGatewayComponents;
import app.core.HomeGatewayInjector;
import app.core.ImproveWifiClickListener;
import app.core.KnownDevicesClickListener;
import app.core.LanguageService;
import app.core.ConfigRetry.RetryClickListener;
import app.core.RouterConfigFeatures;
import app.core.RouterDetailsContract;
import app.core.RouterDetailsPresenter;
import app.core.TimeRuleClickListener;
import javax.inject.Inject;

public class RouterDetailsFragment extends BaseFragment<RouterDetailsContract.Presenter> implements RouterDetailsContract.View {
    @BindView(2131298516)
    TextView mTimeRulesTitle;
    @BindView(2131296840)
    LinearLayout mImproveWifiContainer;
    @BindView(2131296891)
    LinearLayout mTimeRuleContainer;
    @BindView(2131298513)
    TextView mKnownDevicesTitle;
    @BindView(2131298469)
    TextView mRulesCount;
    @BindView(2131296845)
    LinearLayout mKnownDevices;
    @BindView(2131296892)
    LinearLayout mSuccessRulesCount;
    @BindView(2131297969)
    ProgressBar mTimeRuleProgress;
    @BindView(2131297118)
    CommonErrorView mErrorViewTimeRule;
    @BindView(2131298415)
    TextView mIncompatibleKnownDevices;
    @BindView(2131298417)
    TextView mIncompatibleTimeRule;
    @BindView(2131297332)
    ImageView mKnownDevicesArrow;
    @BindView(2131297337)
    ImageView mTimeRulesArrow;
    @Inject
    public IHomeGatewayBuilder mBuilder;
    @Inject
    public IGatewayDataManager mGatewayDataManager;
    @Inject
    public IGateway gateway;
    @Inject
    public LanguageService mLanguageService;

    @Override
    public void initPresenter() {
        HomeGatewayInjector.getComponent().inject(this);
        final HomeGatewayComponents homeGatewayComponents = (HomeGatewayComponents)this.mBuilder;
        final IGatewayDataManager mGatewayDataManager = this.mGatewayDataManager;
        final IGateway gateway = this.gateway;
        // The cast above throws ClassCastException if the builder is another type. The data
        // manager reaches the presenter only wrapped in a GatewayDataManagerAdapter.
        this.setPresenter(new RouterDetailsPresenter(this, new RouterConfigFeatures(this.getViewContext(), homeGatewayComponents), new GatewayDataManagerAdapter(mGatewayDataManager), homeGatewayComponents.cmsSettingsProvider.getHomeGatewayCmsSettings(), homeGatewayComponents.helpSettingsProvider.getHelpAndSupportSettings(), homeGatewayComponents.analyticsService, homeGatewayComponents.navigationRouter, gateway));
    }

    @Override
    public final CharSequence getSubtitle(final LanguageService languageService) {
        return null;
    }

    @Override
    public View onCreateView(final LayoutInflater layoutInflater, final ViewGroup viewGroup, final Bundle bundle) {
        // attachToRoot is false because the fragment framework attaches the returned view itself.
        return layoutInflater.inflate(2131493216, viewGroup, false);
    }

    @Override
    public void onViewCreated(final View view, final Bundle bundle) {
        super.onViewCreated(view, bundle);
        int visibility;
        // The Improve Wi-Fi entry is shown only when the presenter reports it available; otherwise
        // it is GONE, so it takes up no space.
        if (this.mPresenter.isImproveWifiAvailable()) {
            visibility = View.VISIBLE;
        }
        else {
            visibility = View.GONE;
        }
        this.mImproveWifiContainer.setVisibility(visibility);
        this.mImproveWifiContainer.setOnClickListener(new ImproveWifiClickListener(this));
        this.mKnownDevices.setOnClickListener(new KnownDevicesClickListener(this));
        this.mTimeRuleContainer.setOnClickListener(new TimeRuleClickListener(this));
        // The error view gets a general message, a retry hint and a listener whose taps reach
        // handleRetryClick.
        this.mErrorViewTimeRule.setup(this.mLanguageService.getString(R.string.homegateway__error_feedback__general_communication_error_message, new Object[0]), this.mLanguageService.getString(R.string.homegateway__settings__configuration__config_fetch_failed_try_again, new Object[0]), new RetryClickListener(this));
        // This check runs after the listeners above are attached, so clearing the listener here is
        // what makes an unsupported entry ignore taps; reversing the order would leave it
        // clickable. The title is recoloured, the count and error are hidden, the incompatibility
        // label is shown and the arrow is removed.
        if (!this.mPresenter.isTimeRulesSupported()) {
            final TextView mTimeRulesTitle = this.mTimeRulesTitle;
            this.getResources();
            mTimeRulesTitle.setTextColor(-6510921);
            this.mSuccessRulesCount.setVisibility(View.GONE);
            this.mErrorViewTimeRule.setVisibility(View.GONE);
            this.mIncompatibleTimeRule.setVisibility(View.VISIBLE);
            this.mTimeRulesArrow.setVisibility(View.GONE);
            this.mTimeRuleContainer.setOnClickListener(null);
        }
        // Known devices get the same treatment, but there is no count or error view to hide.
        if (!this.mPresenter.isKnownDevicesSupported()) {
            final TextView mKnownDevicesTitle = this.mKnownDevicesTitle;
            this.getResources();
            mKnownDevicesTitle.setTextColor(-6510921);
            this.mIncompatibleKnownDevices.setVisibility(View.VISIBLE);
            this.mKnownDevicesArrow.setVisibility(View.GONE);
            this.mKnownDevices.setOnClickListener(null);
        }
    }

    @Override
    public final void showRulesCount(final int n) {
        // A new map is built on each call. For example, n = 3 fills the "count" placeholder of the
        // rules string with 3.
        final HashMap<String, Object> hashMap = new HashMap<String, Object>();
        hashMap.put("count", n);
        this.mRulesCount.setText(this.mLanguageService.getFormattedString(R.string.homegateway__settings__details__no_of_rules, hashMap));
    }

    @Override
    public final void showTimeRuleLoading() {
        // Loading state: the container is shown with its progress bar, while the count text and
        // the error view are hidden.
        this.mSuccessRulesCount.setVisibility(View.VISIBLE);
        this.mTimeRuleProgress.setVisibility(View.VISIBLE);
        this.mRulesCount.setVisibility(View.GONE);
        this.mErrorViewTimeRule.setVisibility(View.GONE);
    }

    @Override
    public final void showTimeRuleLoaded() {
        // The loaded state swaps the progress bar for the count text and keeps the error view
        // hidden.
        this.mSuccessRulesCount.setVisibility(View.VISIBLE);
        this.mTimeRuleProgress.setVisibility(View.GONE);
        this.mRulesCount.setVisibility(View.VISIBLE);
        this.mErrorViewTimeRule.setVisibility(View.GONE);
    }

    @Override
    public final void hideTimeRuleSection() {
        // Only the container and the error view are hidden here. The progress bar and count text
        // keep their last visibility until a later loading or loaded call sets them again.
        this.mSuccessRulesCount.setVisibility(View.GONE);
        this.mErrorViewTimeRule.setVisibility(View.GONE);
    }

    @Override
    public final Drawable getDetailsIcon(final Context context) {
        // Context.getDrawable(int) needs API level 21 or higher.
        return context.getDrawable(app.core.R.drawable.ic_hgw_setting_details_selector);
    }

    // Click handlers invoked from the listener classes.
    public static void handleImproveWifiClick(RouterDetailsFragment fragment) {
        fragment.mPresenter.onImproveWifiClicked();
    }

    public static void handleKnownDevicesClick(RouterDetailsFragment fragment) {
        fragment.mPresenter.onKnownDevicesClicked();
    }

    public static void handleTimeRuleClick(RouterDetailsFragment fragment) {
        fragment.mPresenter.onTimeRulesClicked();
    }

    /**
     * Reached through the RetryClickListener that onViewCreated attaches to the error view.
     */
    public static void handleRetryClick(RouterDetailsFragment fragment) {
        fragment.mPresenter.retryLoadingTimeRules();
    }
}
