/*
 * enable, disable and isRunning are synchronized on the instance, so the initialized flag and the
 * SDK calls do not interleave between threads. A successful switch stores the choice in the data
 * source, mirrors it in data.isToggledOn and pushes it through the notifier, in that order.
 */
package app.core;

import android.content.Context;
import android.content.pm.PackageManager;

import com.meldalio.oneapp.seamlessconnectivity.data.SeamlessConnectivityAnalytics;
import com.meldalio.oneapp.seamlessconnectivityinterface.cms.ISeamlessConnectivitySettings;

import dagger.Lazy;

import de.meldalio.android.connectivitymanagement.common.ApiClient;
import de.meldalio.android.seamlessconnectivity.SeamlessConnectivity;
import de.meldalio.android.seamlessconnectivity.SeamlessConnectivityApi;
import de.meldalio.android.seamlessconnectivity.SimpleConfig;
import de.meldalio.collect.core.CoreConfig;
import de.meldalio.collect.core.Pipeline;
import de.meldalio.collect.oneclient.ClientConfig;

/**
 * The app's side of the seamless connectivity SDK: switching the feature on inits the SDK with a
 * pipeline config made of the CMS settings (app name and realm, the SDK backend and its client) and
 * this installation, and starts its pipelines; switching it off stops them.
 */
public class ConnectivityService implements ConnectivityServiceInterface {
    public final Context context;
    public final ConfigProvider provider;
    public final SessionManager sessionManager;
    public final LanguageService languageService;
    public final ConnectivityStorage storage;
    public final ConnectivityNotifier notifier;
    public final ConnectivityDataSource dataSource;
    public final ConnectivitySession session;
    public final ApiClient client;
    public final Lazy<SeamlessConnectivityBuilderHolder> builder;
    public final RequestPinTypes requestPinTypes;
    public final Lazy<ConnectivityRepository> repository;
    public final Lazy<AnalyticsUtil> analyticsUtil;
    public final SeamlessConnectivityData data;
    public final Lazy<SeamlessConnectivityAnalytics> analytics;
    /**
     * Becomes true after the first init and is never reset, not even by disable. A later enable
     * therefore updates the configuration instead of calling init again.
     */
    private boolean initialized;

    public ConnectivityService(Context context, ConfigProvider provider, SessionManager sessionManager, LanguageService languageService,
                               ConnectivityStorage storage, ConnectivityNotifier notifier, ConnectivityDataSource dataSource,
                               ConnectivitySession session, ApiClient client, Lazy<SeamlessConnectivityBuilderHolder> builder,
                               RequestPinTypes requestPinTypes, Lazy<ConnectivityRepository> repository,
                               Lazy<AnalyticsUtil> analyticsUtil, SeamlessConnectivityData data,
                               Lazy<SeamlessConnectivityAnalytics> analytics) {
        this.context = context;
        this.provider = provider;
        this.sessionManager = sessionManager;
        this.languageService = languageService;
        this.storage = storage;
        this.notifier = notifier;
        this.dataSource = dataSource;
        this.session = session;
        this.client = client;
        this.builder = builder;
        this.requestPinTypes = requestPinTypes;
        this.repository = repository;
        this.analyticsUtil = analyticsUtil;
        this.data = data;
        this.analytics = analytics;
    }

    @Override
    public synchronized boolean enable() {
        // The settings are read again on each call, so an enable after the CMS configuration
        // changes uses the new values.
        ISeamlessConnectivitySettings settings = provider.provideSeamlessConnectivitySettings();
        // Returns before touching the SDK, the stored choice or the notifier, so whatever state
        // existed before stays as it was.
        if (settings == null || !settings.isEnabled()) {
            Logger.debug("Seamless Connectivity: disabled in the CMS settings");
            return false;
        }
        SeamlessConnectivityApi api = SeamlessConnectivity.getApi();
        Pipeline.Config config = pipelineConfig(settings);
        // The first enable inits the SDK with the application context. Later ones pass a freshly
        // built config to updateConfiguration, and both paths then call start.
        if (initialized) {
            api.updateConfiguration(config);
        } else {
            api.init(context.getApplicationContext(), config);
            initialized = true;
        }
        // start runs before the choice is stored, so if it throws, the stored choice, the data
        // flag and the notifier keep their old values.
        api.start();
        dataSource.setEnabled(true);
        data.isToggledOn = true;
        notifier.notifyRunning(true);
        return true;
    }

    @Override
    public synchronized void disable() {
        // stop is called only after an init and only while the SDK reports that it has started.
        // The choice below is still stored as off even when the SDK was never initialized.
        if (initialized && SeamlessConnectivity.getApi().isStarted()) {
            SeamlessConnectivity.getApi().stop();
        }
        dataSource.setEnabled(false);
        data.isToggledOn = false;
        notifier.notifyRunning(false);
    }

    @Override
    public synchronized boolean isRunning() {
        // Answers false before the first successful enable without asking the SDK.
        return initialized && SeamlessConnectivity.getApi().isStarted();
    }

    private Pipeline.Config pipelineConfig(ISeamlessConnectivitySettings settings) {
        // Some values may be null, for example the app version when the package lookup fails. The
        // installation id is created by the storage on its first read.
        return SimpleConfig.builder()
                .put(CoreConfig.APP_NAME, settings.getAppName())
                .put(CoreConfig.APP_REALM, settings.getAppRealm())
                .put(CoreConfig.APP_VERSION, appVersion())
                .put(CoreConfig.APP_INSTALLATION_ID, storage.getInstallationId())
                .put(ClientConfig.BASE_URL, settings.getBaseUrl())
                .put(ClientConfig.CLIENT_ID, settings.getClientId())
                .put(ClientConfig.CLIENT_SECRET, settings.getClientSecret())
                .build();
    }

    /**
     * Returns this package's versionName, or null when the package manager cannot find the
     * package.
     */
    private String appVersion() {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }
}
