package app.core;

import com.meldalio.oneapp.helpandsupportinterface.cms.IHelpAndSupportSettings;
import com.meldalio.oneapp.homegatewayinterface.cms.IHgwFeaturesConfig;
import com.meldalio.oneapp.homegatewayinterface.data.entity.IGateway;

import io.reactivex.android.schedulers.AndroidSchedulers;

/**
 * The router's details page: the number of time rules read from the router; its entries open the
 * Wi-Fi channel screen, the known devices and the time rules (an entry whose screen the app does
 * not have, or cannot open for this router, is shown as not supported).
 */
public final class RouterDetailsPresenter extends BasePresenter<RouterDetailsContract.View, Object, Object>
        implements RouterDetailsContract.Presenter {

    private final RouterConfigFeatures features;
    private final GatewayDataManagerAdapter gateway;
    private final HgwNavigator navigator;
    private final IGateway router;
    private boolean loaded;

    public RouterDetailsPresenter(RouterDetailsContract.View view, RouterConfigFeatures features, GatewayDataManagerAdapter gateway,
            IHgwFeaturesConfig cmsSettings, IHelpAndSupportSettings helpSettings, AnalyticsTracker analytics, HgwNavigator navigator,
            IGateway router) {
        super(view);
        this.features = features;
        this.gateway = gateway;
        this.navigator = navigator;
        this.router = router;
    }

    @Override
    public void onStart() {
        super.onStart();
        if (!loaded && isTimeRulesSupported()) {
            retryLoadingTimeRules();
        }
    }

    @Override
    public boolean isImproveWifiAvailable() {
        return router != null;
    }

    /**
     * The time rules list (ManageTimeRuleActivity) lists the rules of a home of the cloud path, by its
     * home id; the router of this page, found on the home network, names no home.
     */
    @Override
    public boolean isTimeRulesSupported() {
        return false;
    }

    @Override
    public boolean isKnownDevicesSupported() {
        return router != null && features.has(RouterConfigFeatures.DEVICES);
    }

    @Override
    public void onImproveWifiClicked() {
        features.context.startActivity(navigator.radioChannelIntent(features.context));
    }

    @Override
    public void onKnownDevicesClicked() {
        features.context.startActivity(features.screen(RouterConfigFeatures.DEVICES));
    }

    @Override
    public void onTimeRulesClicked() {
        features.context.startActivity(features.screen(RouterConfigFeatures.TIME_RULES));
    }

    @Override
    public void retryLoadingTimeRules() {
        mView.showTimeRuleLoading();
        mCompositeDisposable.add(gateway.timeRulesCount().observeOn(AndroidSchedulers.mainThread()).subscribe(count -> {
            loaded = true;
            mView.showRulesCount(count);
            mView.showTimeRuleLoaded();
        }, error -> {
            Logger.error(error);
            mView.hideTimeRuleSection();
        }));
    }
}
