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
    /** The user's hotspot credentials at the backend (the credentials card). */
    public final SCCredentialsService credentialsService;
    /** The app's notification channel (the notifications card). */
    public final Factory<NotificationChannelHelper> provider;
    /** The SDK, whose sums of the Wi-Fi sessions the usage card shows. */
    public final javax.inject.Provider<de.meldalio.android.seamlessconnectivity.SeamlessConnectivityApi> usageProvider =
            de.meldalio.android.seamlessconnectivity.SeamlessConnectivity::getApi;
    /** The user's stored choice of the feature. */
    public final ConnectivityDataSource preferences;
    public final android.content.res.Resources resources;
    public final LanguageService languageService;

    /** Makes a thing on each call. */
    public interface Factory<T> {
        T create();
    }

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
        this.credentialsService = null;
        this.provider = null;
        this.preferences = null;
        this.resources = null;
        this.languageService = null;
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
        this.credentialsService = new SCCredentialsService(loyaltyRepository.mEnvironment, loyaltyRepository.responseHandler);
        this.provider = () -> new NotificationChannelHelper(connectivityService.context);
        this.preferences = dataSource;
        this.resources = connectivityService.context.getResources();
        this.languageService = languageService;
    }

    /** The usage card gets its presenter, which sets up its tabs once the card follows its screen. */
    public void register(com.meldalio.oneapp.seamlessconnectivity.components.managescsummarywidget.ManageSCSummaryWidget widget) {
        widget.setPresenter(new ManageSCSummaryPresenter(widget, languageService));
    }
}
