package app.core;

import com.meldalio.oneapp.seamlessconnectivity.data.SeamlessConnectivityAnalytics;
import com.meldalio.oneapp.serviceinterface.data.IServiceModelStream;

import dagger.Lazy;

import io.reactivex.Scheduler;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/** What the feature's screens build their presenters from: the CMS settings, the feature's state, analytics, schedulers. */
public class SeamlessConnectivityBuilder implements SeamlessConnectivityBuilderHolder {
    public final ProvidesSeamlessConnectivitySettings component;
    /** The same settings source, under the name the technical details widget reads. */
    public final ProvidesSeamlessConnectivitySettings appComponent;
    /** The same settings source, under the names the feature details screen reads. */
    public final ProvidesSeamlessConnectivitySettings serviceComponent;
    public final ProvidesSeamlessConnectivitySettings connectionSettings;
    /** The feature's recorded state, under the name the feature details screen reads. */
    public final SeamlessConnectivityData settingsRepository;
    public final SeamlessConnectivityData data;
    public final SeamlessConnectivityAnalytics analytics;
    public final Scheduler ioScheduler = Schedulers.io();
    public final Scheduler mainScheduler = AndroidSchedulers.mainThread();
    /** The SDK's switch; null when built without it. */
    public final ConnectivityService service;

    public SeamlessConnectivityBuilder(ProvidesSeamlessConnectivitySettings component, SeamlessConnectivityData data,
                                       SeamlessConnectivityAnalytics analytics) {
        this.component = component;
        this.appComponent = component;
        this.serviceComponent = component;
        this.connectionSettings = component;
        this.data = data;
        this.settingsRepository = data;
        this.analytics = analytics;
        this.service = null;
    }

    /** As SeamlessConnectivityModule builds it: the settings, state and analytics come from the service. */
    public SeamlessConnectivityBuilder(LanguageService languageService, ConnectivityDataSource dataSource,
                                       Lazy<ConnectivityStrings> connectivityStrings, ErrorHandler errorHandler,
                                       UserSettings userSettings, ConnectivitySession connectivitySession,
                                       LoyaltyRepository loyaltyRepository, IServiceModelStream serviceModelStream,
                                       ConnectivityService connectivityService, ConnectivityStorage connectivityStorage) {
        this.component = connectivityService.provider;
        this.appComponent = connectivityService.provider;
        this.serviceComponent = connectivityService.provider;
        this.connectionSettings = connectivityService.provider;
        this.settingsRepository = connectivityService.data;
        this.data = connectivityService.data;
        this.analytics = connectivityService.analytics.get();
        this.service = connectivityService;
    }
}
