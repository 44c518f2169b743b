/*
 * Builds the seamless connectivity feature's objects once from the app's services, using the
 * module's factories. The session needs the service, and the service needs the presenter builder,
 * which is made after it. So those links go through suppliers that read one-element arrays filled
 * in later in the constructor. The analytics and the repository are made on first request and then
 * reused.
 */
package app.core;

import android.app.Application;

import com.meldalio.oneapp.seamlessconnectivity.data.SeamlessConnectivityAnalytics;
import com.meldalio.oneapp.seamlessconnectivity.di.SeamlessConnectivityModule;
import com.meldalio.oneapp.serviceinterface.data.IServiceModelStream;

import de.meldalio.android.connectivitymanagement.common.ApiClient;

import okhttp3.OkHttpClient;

/**
 * The seamless connectivity feature's objects, one each for the app, made by its module's
 * providers (what the component hands out for the feature).
 */
final class SeamlessConnectivityGraph {
    private final SeamlessConnectivityModule module = new SeamlessConnectivityModule();
    final SeamlessConnectivityData data;
    final ConnectivityService service;
    final SeamlessConnectivityBuilder builder;
    private SeamlessConnectivityAnalytics analytics;
    private ConnectivityRepository repository;

    SeamlessConnectivityGraph(Application application, LanguageService languageService, ProvidesSeamlessConnectivitySettings settings,
                              SessionManager sessionManager, LoyaltyRepository loyaltyRepository, IServiceModelStream serviceModelStream,
                              AnalyticsUtil analyticsUtil, ErrorHandler errorHandler, SeamlessConnectivityData data) {
        this.data = data;
        ConnectivityDataSource dataSource = new ConnectivityDataSource(application);
        ConnectivityStorage storage = new ConnectivityStorage(application);
        ApiClient client = module.createConnectivityClient(application, OkHttpClient.Builder::new);
        // The arrays let the lambdas below reach objects that do not exist yet. A supplier called
        // before its slot is filled yields null.
        final ConnectivityService[] serviceRef = new ConnectivityService[1];
        final SeamlessConnectivityBuilder[] builderRef = new SeamlessConnectivityBuilder[1];
        ConnectivitySession session = module.createConnectivitySession(serviceModelStream, () -> serviceRef[0]);
        // RequestPinTypes only holds enums (no instance).
        service = module.createConnectivityService(application, settings::provideSeamlessConnectivitySettings, sessionManager,
                languageService, storage, new ConnectivityNotifier(), dataSource, session, client,
                () -> module.providePresenterInterface(builderRef[0]), null,
                () -> repository(dataSource, client), () -> analyticsUtil, data, this::analytics);
        // This must run before anything asks the session for its service.
        serviceRef[0] = service;
        builder = module.createConnectivityPresenter(languageService, dataSource, () -> new ConnectivityStrings(languageService),
                errorHandler, new UserSettings(), session, loyaltyRepository, serviceModelStream, service, storage);
        // Until this line, the service's presenter supplier passes null to
        // providePresenterInterface.
        builderRef[0] = builder;
    }

    ConnectivityServiceInterface serviceInterface() {
        return module.provideServiceInterface(service);
    }

    /**
     * Synchronized, so that concurrent first calls make a single analytics object.
     */
    private synchronized SeamlessConnectivityAnalytics analytics() {
        if (analytics == null) {
            analytics = module.createConnectivityAnalytics();
        }
        return analytics;
    }

    /**
     * The dataSource and client count only on the first call; later calls return the cached
     * repository and ignore their arguments.
     */
    private synchronized ConnectivityRepository repository(ConnectivityDataSource dataSource, ApiClient client) {
        if (repository == null) {
            repository = module.createConnectivityRepository(dataSource, client);
        }
        return repository;
    }
}
