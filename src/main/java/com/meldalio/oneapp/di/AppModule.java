/*
 * Supplies app-wide objects to a Dagger graph, all built around the single Application passed to
 * the constructor. The @Provides methods feed each other through their parameters. For example,
 * provideAuthManager uses the client from provideApiClientFactory and the "CoreCipherTool" config
 * from provideCipherTool, and provideDeepLinkBuilder receives an IDeepLinkManager such as the one
 * built by provideDeepLinkManager. provideCipherTool and provideCloak cast the Application to the
 * app's own subclass to read native keys, so the module only works when it is built with that
 * subclass.
 */
package com.meldalio.oneapp.di;

import android.app.Application;
import android.content.Context;

import com.google.gson.Gson;
import com.meldalio.oneapp.TelekomApplication;
import com.meldalio.oneapp.authinterface.cms.IAuthSettingsProvider;
import com.meldalio.oneapp.cmsinterface.IAnalyticsSettings;
import com.meldalio.oneapp.cmsinterface.IAnalyticsSettingsProvider;
import com.meldalio.oneapp.commons.mqtt.utils.ICloak;
import com.meldalio.oneapp.deeplink.DeepLinkBuilder;
import com.meldalio.oneapp.deeplink.DeepLinkManager;
import com.meldalio.oneapp.homegatewayinterface.IHgwDataManager;
import com.meldalio.oneapp.serviceinterface.data.IServiceModelStream;

import dagger.Lazy;
import dagger.Provides;

import java.security.NoSuchAlgorithmException;
import java.security.spec.InvalidKeySpecException;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Named;

import app.core.AppConfigImpl;
import app.core.ApiClientFactory;
import app.core.IDeepLinkBuilder;
import app.core.IDeepLinkManager;
import app.core.AppSettings;
import app.core.KeyStoreManager;
import app.core.PhoneNumberTool;
import app.core.CoreDataStore;
import app.core.CompositeTrackingHelper;
import app.core.TrackingHelper;
import app.core.AnalyticsTrackerImpl;
import app.core.AnalyticsTracker;
import app.core.SharedPreferenceManager;
import app.core.FirebaseAnalyticsManager;
import app.core.GoogleAnalyticsManager;
import app.core.DatabaseManager;
import app.core.FileManager;
import app.core.MoEngageManager;
import app.core.AnalyticsMapTracker;
import app.core.InMemoryDataManager;
import app.core.AppDynamicsTracker;
import app.core.CoreEventBus;
import app.core.AnalyticsConfig;
import app.core.AssetService;
import app.core.Cloak;
import app.core.Navigator;
import app.core.IServiceBuilder;
import app.core.ProfileService;
import app.core.AppSession;
import app.core.Logger;

public class AppModule {

    /**
     * Set once in the constructor and never reassigned; every provider method reads its context or
     * keys from it.
     */
    Application application;

    public AppModule(Application application) {
        this.application = application;
    }

    @Provides
    public Application provideApplication() {
        return application;
    }

    @Provides
    public Context provideContext() {
        // Returns the process-wide application context, so injected consumers do not hold an
        // Activity.
        return application.getApplicationContext();
    }


    @Provides
    public ApiClientFactory provideApiClientFactory(Context context, AppSession appSession) {
        return new AppConfigImpl(context, appSession);
    }

    @Provides
    public PhoneNumberTool provideAuthManager(final ApiClientFactory apiClientFactory, final IAuthSettingsProvider pAuthSettings,
            Lazy<AnalyticsTracker> pTracker, @Named(value = "CoreCipherTool") AnalyticsConfig pAnalyticsConfig) {

        // The API client and auth settings are read once, when this object is provided. The
        // tracker stays Lazy, so it is not built until PhoneNumberTool first calls get() on it.
        return new PhoneNumberTool(apiClientFactory.getClient(), pAuthSettings.getAuthSettings(), pTracker, pAnalyticsConfig);
    }

    @Provides
    public AnalyticsTracker provideDataManager(final DatabaseManager pCoreDataBaseManager,
            final SharedPreferenceManager pCoreSharedPreferenceManager,
            final FileManager pCoreFileManager,
            final InMemoryDataManager pCoreInMemoryDataManager,
            final Context pContext,
            final AssetService pCipherTool,
            final Gson pGson,
            final CoreEventBus pFirebaseModelService,
            final AppSettings pCoreGlobalPreferences) {
        // Builds a CoreDataStore from the storage managers, the AssetService, Gson and the event
        // bus, then wraps it in an AnalyticsTrackerImpl together with the context and the
        // settings.
        return new AnalyticsTrackerImpl(pContext, new CoreDataStore(pCipherTool, pGson, pFirebaseModelService, pCoreDataBaseManager,
                pCoreSharedPreferenceManager, pCoreFileManager, pCoreInMemoryDataManager), pCoreGlobalPreferences);
    }

    @Provides
    public TrackingHelper provideAnalyticsTracker(final CoreEventBus pCoreEventBus, final MoEngageManager moEngageManager,
        final FirebaseAnalyticsManager pAnalyticsFirebaseManager, final GoogleAnalyticsManager pAnalyticsGoogleManager,
        final IAnalyticsSettingsProvider pAnalyticsSettings, final AnalyticsMapTracker pAnalyticsMapTracker,
        final AppDynamicsTracker appDynamicsTracker) {
        // Trackers are added in the order the flags are checked, and the map tracker always comes
        // last.
        List < TrackingHelper > lTracker = new ArrayList < > ();

        IAnalyticsSettings settings = pAnalyticsSettings.provide();

        // When the settings are null, none of the three flag-gated trackers is added. For example,
        // settings with only the Google flag on give the list [Google manager, map tracker], and
        // null settings give [map tracker].
        if (settings != null) {
            if (settings.isEnabledFirebaseAnalyticsTracking()) {
                lTracker.add(pAnalyticsFirebaseManager);
            }

            if (settings.isEnabledGoogleAnalyticsTracking()) {
                lTracker.add(pAnalyticsGoogleManager);
            }

            if (settings.isEnabledMoengageAnalyticsTracking()) {
                lTracker.add(moEngageManager);
            }
        }

        lTracker.add(pAnalyticsMapTracker);

        // The AppDynamics tracker is passed to the composite on its own, outside the flag-gated
        // list.
        return new CompositeTrackingHelper(pCoreEventBus, lTracker, appDynamicsTracker);
    }

    @Provides
    public IDeepLinkBuilder provideDeepLinkBuilder(final ProfileService userStorage, final IServiceModelStream serviceStorage,
            final @Named(value = "CoreCipherTool") AnalyticsConfig cipherTool, final Navigator sessionVariables,
            final IHgwDataManager hgwMBMManager, final IDeepLinkManager deepLinkManager, final Lazy<IServiceBuilder> pServiceNavigator) {
        // IServiceBuilder stays Lazy and is only resolved when the builder first uses it.
        return new DeepLinkBuilder(userStorage, serviceStorage, cipherTool, sessionVariables, hgwMBMManager, deepLinkManager,
                pServiceNavigator);
    }

    @Provides
    public IDeepLinkManager provideDeepLinkManager() {
        // Each call returns a new DeepLinkManager.
        return new DeepLinkManager();
    }

    @Provides
    @Named(value = "CoreCipherTool")
    public AnalyticsConfig provideCipherTool(KeyStoreManager pKeyStore, Application pApplication) {
        // Throws ClassCastException if the module was built with any other Application type.
        TelekomApplication lCoreApp = (TelekomApplication) pApplication;
        try {
            // All three keys are fetched with the same literal argument. AnalyticsConfig.create
            // may throw the two checked exceptions caught below.
            return AnalyticsConfig.create(pKeyStore, lCoreApp.getNativePublicKey("BSEI8Obr9g"),
                lCoreApp.getNativePrivateKey("BSEI8Obr9g"), lCoreApp.getNativeEvdeDexPrivateKey("BSEI8Obr9g"));
        } catch (NoSuchAlgorithmException | InvalidKeySpecException e) {
            Logger.log(e);
        }
        // Reached only after one of those exceptions has been logged, so every consumer of the
        // "CoreCipherTool" binding then receives null.
        return null;
    }

    @Provides
    public ICloak provideCloak(Application pApplication, final AssetService keyStoreService) {
        TelekomApplication lCoreApp = (TelekomApplication) pApplication;
        // The secret key and init vector come from native getters that take no argument; the
        // AssetService is passed through unchanged.
        return new Cloak(lCoreApp.getNativeSecretKey(), lCoreApp.getNativeInitVector(), keyStoreService);
    }

    @Provides
    public AssetService provideKeyProvider(final KeyStoreManager pKeyStore) {
        // The AssetService built here is the type injected into provideDataManager and
        // provideCloak.
        return new AssetService(pKeyStore);
    }
}
