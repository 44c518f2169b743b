/*
 * Dagger provider methods that build the seamless connectivity graph: a builder, a session, a
 * service, a dedicated ApiClient and a repository on top of that client. The service and the
 * session depend on each other, and so do the service and the builder. Each cycle is broken by one
 * side taking a dagger Lazy, whose get() builds the other object only when first called, so
 * neither constructor needs the other already built. The last two methods hand out the concrete
 * builder and service under their interface types, so anyone asking for an interface gets what the
 * concrete provider builds.
 */
package com.meldalio.oneapp.seamlessconnectivity.di;

import android.content.Context;

import com.meldalio.oneapp.seamlessconnectivity.data.SeamlessConnectivityAnalytics;
import com.meldalio.oneapp.serviceinterface.data.IServiceModelStream;

import dagger.Lazy;

import de.meldalio.android.connectivitymanagement.common.ApiClient;
import app.core.ApiConfig;
import app.core.AnalyticsUtil;
import app.core.ConfigProvider;
import app.core.ConnectivityDataSource;
import app.core.ConnectivityNotifier;
import app.core.ConnectivityRepository;
import app.core.ConnectivitySession;
import app.core.ConnectivityService;
import app.core.ConnectivityServiceInterface;
import app.core.ConnectivityStorage;
import app.core.ConnectivityStrings;
import app.core.ErrorHandler;
import app.core.LanguageService;
import app.core.LoyaltyRepository;
import app.core.NetworkComponents;
import dagger.Provides;
import app.core.RequestPinTypes;
import app.core.SeamlessConnectivityBuilder;
import app.core.SeamlessConnectivityBuilderHolder;
import app.core.SeamlessConnectivityData;
import app.core.SessionManager;
import app.core.UserSettings;

public class SeamlessConnectivityModule {

    /**
     * ConnectivityStrings arrives as a Lazy, so it is created only when the builder first calls
     * get(); the session and service parameters are built by the provider methods below.
     */
    @Provides
    public SeamlessConnectivityBuilder createConnectivityPresenter(LanguageService languageService, ConnectivityDataSource dataSource,
                                                                   Lazy<ConnectivityStrings> connectivityStrings, ErrorHandler errorHandler,
                                                                   UserSettings userSettings,
                                                                   ConnectivitySession connectivitySession,
                                                                   LoyaltyRepository loyaltyRepository,
                                                                   IServiceModelStream serviceModelStream, ConnectivityService connectivityService,
                                                                   ConnectivityStorage connectivityStorage) {
        return new SeamlessConnectivityBuilder(languageService, dataSource, connectivityStrings, errorHandler, userSettings, connectivitySession, loyaltyRepository, serviceModelStream, connectivityService, connectivityStorage);
    }

    @Provides
    public ConnectivitySession createConnectivitySession(IServiceModelStream serviceModelStream, Lazy<ConnectivityService> serviceInterfaceLazyLoad) {
        return new ConnectivitySession(serviceModelStream, serviceInterfaceLazyLoad);
    }

    /**
     * The session comes in directly, but the builder holder, the repository and both analytics
     * helpers come in as Lazy. The holder resolves to SeamlessConnectivityBuilder, which needs
     * this service, so that parameter has to stay lazy.
     */
    @Provides
    public ConnectivityService createConnectivityService(Context context, ConfigProvider provider, SessionManager sessionManager, LanguageService languageService,
                                                         ConnectivityStorage connectivityStorage, ConnectivityNotifier connectivityNotifier,
                                                         ConnectivityDataSource connectivityDataSource, ConnectivitySession session,
                                                         ApiClient connectivityClient, Lazy<SeamlessConnectivityBuilderHolder> seamlessConnectivityUpdater,
                                                         RequestPinTypes requestPinTypes,
                                                         Lazy<ConnectivityRepository> connectivityRepositoryLazy, Lazy<AnalyticsUtil> analyticsUtilLazy,
                                                         SeamlessConnectivityData connectivityData, Lazy<SeamlessConnectivityAnalytics> analyticsLazy) {
        return new ConnectivityService(context, provider, sessionManager, languageService, connectivityStorage, connectivityNotifier,
                connectivityDataSource, session, connectivityClient, seamlessConnectivityUpdater, requestPinTypes, connectivityRepositoryLazy, analyticsUtilLazy, connectivityData, analyticsLazy);
    }

    /**
     * This provider and the next have no dependencies and no scope annotation, so Dagger calls
     * them again for each injection point and every consumer gets its own instance.
     */
    @Provides
    public SeamlessConnectivityAnalytics createConnectivityAnalytics() {
        return new SeamlessConnectivityAnalytics();
    }

    @Provides
    public SeamlessConnectivityData createConnectivityTracker() {
        return new SeamlessConnectivityData();
    }

    @Provides
    public ApiClient createConnectivityClient(Context context, NetworkComponents.ClientFactory appDynatraceFactory) {
        // The config key is the app's package name with ".seamlessconnectivity" appended, so
        // package com.example.app gives com.example.app.seamlessconnectivity; the client factory
        // goes to ApiConfig unchanged.
        return new ApiClient(new ApiConfig(context, context.getPackageName() + ".seamlessconnectivity",
                "STORAGE_SECRET_PLACEHOLDER",
                appDynatraceFactory));
    }

    @Provides
    public ConnectivityRepository createConnectivityRepository(ConnectivityDataSource connectivityDataSource, ApiClient connectivityClient) {
        // The repository gets its client from createConnectivityClient, the same provider that
        // supplies the service's client.
        return new ConnectivityRepository(connectivityDataSource, connectivityClient);
    }

    @Provides
    public SeamlessConnectivityBuilderHolder providePresenterInterface(SeamlessConnectivityBuilder builderImpl) {
        return builderImpl;
    }

    @Provides
    public ConnectivityServiceInterface provideServiceInterface(ConnectivityService connectivityService) {
        return connectivityService;
    }
}
