/*
 * Drives the router dashboard: each start runs reload, which checks Wi-Fi through the interactor,
 * then searches for the router and renders one of the dashboard states. Rows built by the data
 * source call back into connectGateway and openHelp, which lead to the setup and help screens.
 */
package app.core;

import android.content.Intent;
import android.provider.Settings;

import com.meldalio.oneapp.helpandsupportinterface.cms.IHelpAndSupportSettings;
import com.meldalio.oneapp.homegateway.components.hgwdashboard.HgwDashboardFragment.DashboardState;
import com.meldalio.oneapp.homegatewayinterface.cms.IHgwFeaturesConfig;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

/**
 * The router dashboard: off Wi-Fi it asks to join one; else it looks for the router of the home
 * network and lists it, or offers the router's setup when none answers.
 */
public final class HgwDashboardPresenterImpl extends BasePresenter<HgwDashboardContract.Display, HgwNavigator, HgwDashboardInteractor>
        implements HgwDashboardContract.Presenter {

    private final HgwDashboardDataSource dataSource;
    private final LanguageService resourceProvider;
    private final IHgwFeaturesConfig cmsSettings;
    private final IHelpAndSupportSettings helpSettings;
    private final AnalyticsTracker analytics;
    /**
     * The running router search, kept so that reload can tell whether one is still in flight.
     */
    private Disposable search;

    public HgwDashboardPresenterImpl(HgwDashboardContract.Display view, HgwDashboardInteractor interactor, HgwDashboardDataSource dataSource,
                                     HgwNavigator navigator, LanguageService resourceProvider, IHgwFeaturesConfig cmsSettings,
                                     IHelpAndSupportSettings helpSettings, AnalyticsTracker analytics) {
        super(view, navigator, interactor);
        this.dataSource = dataSource;
        this.resourceProvider = resourceProvider;
        this.cmsSettings = cmsSettings;
        this.helpSettings = helpSettings;
        this.analytics = analytics;
    }

    @Override
    public void onStart() {
        super.onStart();
        reload();
    }

    @Override
    public void reload() {
        // A search still in flight makes this call do nothing, so starting the screen and a manual
        // reload together never run two searches.
        if (search != null && !search.isDisposed()) {
            return;
        }
        // Off Wi-Fi the screen asks the user to join a network and no search is started.
        if (!mInteractor.isWifiConnected()) {
            mView.renderState(DashboardState.WIFI_NOT_CONNECTED);
            return;
        }
        mView.renderState(DashboardState.SHOW_PROGRESS);
        search = mInteractor.findGateway().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(gateway -> {
                    mView.clearItems();
                    mView.setItems(dataSource.items(gateway, isHelpSupportAvailable()));
                    mView.renderState(DashboardState.CPE_FOUND);
                }, error -> noGateway(), this::noGateway);
        // Kept in the presenter's composite together with its other subscriptions.
        mCompositeDisposable.add(search);
    }

    private void noGateway() {
        mView.clearItems();
        mView.renderState(DashboardState.NO_CPE_FOUND);
    }

    @Override
    public boolean isHelpSupportAvailable() {
        // Help rows appear only when help settings were supplied.
        return helpSettings != null;
    }

    @Override
    public void startSetup() {
        mView.getViewContext().startActivity(dataSource.setupIntent());
    }

    @Override
    public void openHelpAndSupport() {
        mView.getViewContext().startActivity(dataSource.helpIntent());
    }

    @Override
    public void openWifiSettings() {
        // Opens the system Wi-Fi settings, the way out of the WIFI_NOT_CONNECTED state.
        mView.getViewContext().startActivity(new Intent(Settings.ACTION_WIFI_SETTINGS));
    }

    /**
     * The connect row's tap; it does the same as starting the setup.
     */
    @Override
    public void connectGateway() {
        startSetup();
    }

    @Override
    public void openHelp() {
        openHelpAndSupport();
    }
}
