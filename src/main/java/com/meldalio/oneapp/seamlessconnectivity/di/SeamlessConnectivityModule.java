package com.meldalio.oneapp.seamlessconnectivity.di;

import android.content.Context;

import com.meldalio.oneapp.seamlessconnectivity.data.SeamlessConnectivityAnalytics;
import com.meldalio.oneapp.serviceinterface.data.IServiceModelStream;

import dagger.Lazy;

import de.meldalio.android.connectivitymanagement.common.ApiClient;
import o.ApiConfig;
import app.core.AnalyticsUtil;
import o.ConfigProvider;
import o.ConnectivityDataSource;
import o.ConnectivityNotifier;
import o.ConnectivityRepository;
import o.ConnectivitySession;
import o.ConnectivityService;
import o.ConnectivityServiceInterface;
import o.ConnectivityStorage;
import o.ConnectivityStrings;
import app.core.ErrorHandler;
import app.core.LanguageService;
import o.LoyaltyRepository;
import o.NetworkComponents;
import o.ProviderMethod;
import o.RequestPinTypes;
import o.SeamlessConnectivityBuilder;
import o.SeamlessConnectivityBuilderHolder;
import o.SeamlessConnectivityData;
import o.SessionManager;
import o.UserSettings;

public class SeamlessConnectivityModule {

    @ProviderMethod
    public SeamlessConnectivityBuilder createConnectivityPresenter(LanguageService languageService, ConnectivityDataSource dataSource,
                                                                   Lazy<ConnectivityStrings> connectivityStrings, ErrorHandler errorHandler,
                                                                   UserSettings userSettings,
                                                                   ConnectivitySession connectivitySession,
                                                                   LoyaltyRepository loyaltyRepository,
                                                                   IServiceModelStream serviceModelStream, ConnectivityService connectivityService,
                                                                   ConnectivityStorage connectivityStorage) {
        return new SeamlessConnectivityBuilder(languageService, dataSource, connectivityStrings, errorHandler, userSettings, connectivitySession, loyaltyRepository, serviceModelStream, connectivityService, connectivityStorage);
    }

    /**
     * The session gets ConnectivityService through a Lazy, while the service takes the session
     * directly. The Lazy breaks this construction cycle.
     */
    @ProviderMethod
    public ConnectivitySession createConnectivitySession(IServiceModelStream serviceModelStream, Lazy<ConnectivityService> serviceInterfaceLazyLoad) {
        return new ConnectivitySession(serviceModelStream, serviceInterfaceLazyLoad);
    }

    /**
     * SeamlessConnectivityBuilderHolder is taken through a Lazy because the holder is the builder,
     * and the builder itself needs ConnectivityService. A direct argument would close a cycle.
     */
    @ProviderMethod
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

    @ProviderMethod
    public SeamlessConnectivityAnalytics createConnectivityAnalytics() {
        return new SeamlessConnectivityAnalytics();
    }

    @ProviderMethod
    public SeamlessConnectivityData createConnectivityTracker() {
        return new SeamlessConnectivityData();
    }

    /**
     * The second ApiConfig argument is the package name with ".seamlessconnectivity" appended. For
     * example, "com.example.app" gives "com.example.app.seamlessconnectivity".
     */
    @ProviderMethod
    public ApiClient createConnectivityClient(Context context, NetworkComponents.ClientFactory appDynatraceFactory) {
        return new ApiClient(new ApiConfig(context, context.getPackageName() + ".seamlessconnectivity",
                "STORAGE_SECRET_PLACEHOLDER",
                appDynatraceFactory));
    }

    @ProviderMethod
    public ConnectivityRepository createConnectivityRepository(ConnectivityDataSource connectivityDataSource, ApiClient connectivityClient) {
        return new ConnectivityRepository(connectivityDataSource, connectivityClient);
    }

    /**
     * Callers asking for the holder interface receive the builder object passed in, not a separate
     * implementation.
     */
    @ProviderMethod
    public SeamlessConnectivityBuilderHolder providePresenterInterface(SeamlessConnectivityBuilder builderImpl) {
        return builderImpl;
    }

    /**
     * Callers asking for the service interface receive the ConnectivityService passed in.
     */
    @ProviderMethod
    public ConnectivityServiceInterface provideServiceInterface(ConnectivityService connectivityService) {
        return connectivityService;
    }
}
