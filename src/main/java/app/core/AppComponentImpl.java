package app.core;

import android.app.Application;
import android.content.Context;
import android.content.Intent;

import com.google.gson.Gson;
import com.meldalio.oneapp.auth.components.login.LoginActivity;
import com.meldalio.oneapp.authinterface.cms.IAuthSettings;
import com.meldalio.oneapp.cms.data.provider.AnalyticsSettingsProvider;
import com.meldalio.oneapp.cms.data.provider.GlobalSettingsProvider;
import com.meldalio.oneapp.cms.data.provider.InFlightCmsSettingsProvider;
import com.meldalio.oneapp.core.base.BaseActivity;
import com.meldalio.oneapp.core.components.genericerror.defaults.DefaultsErrorActivity;
import com.meldalio.oneapp.core.components.genericerror.major.MajorErrorActivity;
import com.meldalio.oneapp.core.components.genericerror.minor.MinorErrorActivity;
import com.meldalio.oneapp.core.components.genericerror.soft.SoftErrorActivity;
import com.meldalio.oneapp.core.components.notimplemented.NotImplementedActivity;
import com.meldalio.oneapp.core.components.notimplemented.NotImplementedFragment;
import com.meldalio.oneapp.core.components.nointerneterror.NoInternetErrorActivity;
import com.meldalio.oneapp.core.utils.referrer.ReferrerReceiver;
import com.meldalio.oneapp.core.data.cms.IGlobalSettingsProvider;
import com.meldalio.oneapp.core.widgets.AppLogoView;
import com.meldalio.oneapp.core.widgets.CoreProgressBar;
import com.meldalio.oneapp.core.widgets.popup.AppDialog;
import com.meldalio.oneapp.di.AppModule;
import com.meldalio.oneapp.launcher.LauncherActivity;
import com.meldalio.oneapp.launcher.components.appblock.BaseAppBlockActivity;
import com.meldalio.oneapp.launcher.components.appblock.forceupdate.ForceUpdateActivity;
import com.meldalio.oneapp.launcher.components.appblock.globalmaintenance.GlobalMaintenanceActivity;

import androidx.core.app.TaskStackBuilder;

import dagger.Lazy;

import javax.inject.Provider;

/**
 * The program's component, written by hand: creates the app-wide objects once, from the
 * Application, and injects the screens. ServiceLocator hands it out; callers cast it to the
 * component interface they need.
 */
public final class AppComponentImpl implements AlertDisplay, CoreComponent, AppComponent, AppComponent2, LauncherComponent, ForceUpdatePresenter, AppBlockComponent {

    private final Application application;
    private final Gson gson = new Gson();
    private final ApiClientFactory apiClientFactory;
    private final RemoteApi.ApiResponseHandler responseHandler = new RemoteApi.ApiResponseHandler() { };
    private final LanguageService languageService;
    private final FeatureManager featureManager;
    private final BundleService bundleService;
    private final NetworkSettings cmsDataManager;
    private final AppUpdateRepository appUpdateRepository;
    private final AppConfigManager appConfigManager;
    private final IGlobalSettingsProvider globalSettingsProvider;
    private final CoreDataManager coreDataManager = new CoreDataManager();
    private final LauncherBuilder launcherBuilder = new LauncherBuilder();
    private final AlertManager alertManager = new AlertManager();
    private final ContextualHelpSheetFactory contextualHelpSheetFactory = new ContextualHelpSheetFactory();
    private final AnalyticsTracker analyticsTracker;
    private final AppModule appModule;
    private final CoreEventBus coreEventBus = new CoreEventBus();
    private final TrackingHelper trackingHelper;
    private final DeepLinkManager2 deepLinkManager;

    public AppComponentImpl(Application application) {
        this.application = application;
        appModule = new AppModule(application);
        // The Application itself, not provideContext(): its application context is null while
        // attachBaseContext, which creates this component, runs.
        apiClientFactory = appModule.provideApiClientFactory(application, new AppSession());
        languageService = new LanguageService(application);
        featureManager = new FeatureManager(application);
        bundleService = new BundleService(application, gson);
        cmsDataManager = new NetworkSettings(new CmsApiService(apiClientFactory, responseHandler),
                new CentralLoggingApiClient(apiClientFactory, responseHandler), bundleService);
        appUpdateRepository = new AppUpdateRepository(apiClientFactory, responseHandler);
        appConfigManager = new AppConfigManager(bundleService);
        globalSettingsProvider = new GlobalSettingsProvider(() -> cmsDataManager);
        analyticsTracker = appModule.provideDataManager(new DatabaseManager(application), new SharedPreferenceManager(application),
                new FileManager(application), new InMemoryDataManager(), application,
                appModule.provideKeyProvider(new KeyStoreManager(application)), gson, coreEventBus, new AppSettings());
        // The back ends that the CMS's analytics settings turn on get each hit the tracker posts on the bus.
        trackingHelper = appModule.provideAnalyticsTracker(coreEventBus, new MoEngageManager(application),
                new FirebaseAnalyticsManager(application), new GoogleAnalyticsManager(application),
                new AnalyticsSettingsProvider(cmsDataManager), new AnalyticsMapTracker(), new AppDynamicsTracker());
        // Left uncalled: provideCipherTool and provideCloak read the Application's native keys, so
        // provideAuthManager and provideDeepLinkBuilder, which take the cipher tool, are not called either.
        deepLinkManager = appModule.provideDeepLinkManager();
        contextualHelpSheetFactory.intentProvider = notInBuild("Sign-in");
        contextualHelpSheetFactory.repository = () -> bundleService;
        final ConnectivityMonitor inFlightCmsSettings = new InFlightCmsSettingsProvider(cmsDataManager);
        // The in-flight builder is not in the build: its landing screen is named by its class.
        final IntentFactory inFlightIntents = screenIntents("com.meldalio.oneapp.inflight.components.landing.InFlightLandingActivity",
                "InFlightLandingActivity.IS_FROM_NOTIFICATION");
        contextualHelpSheetFactory.intentFactory = () -> inFlightIntents;
        contextualHelpSheetFactory.settingsProvider = () -> globalSettingsProvider;
        contextualHelpSheetFactory.inFlightSettings = () -> inFlightCmsSettings;
    }

    /**
     * A dependency whose area is not in the build yet: asking for it fails, naming it.
     */
    private static <T> Lazy<T> notInBuild(final String what) {
        return () -> {
            throw new IllegalStateException(what + " is not in the build");
        };
    }

    private void injectBase(BaseActivity<?> activity) {
        BaseActivityInjector.injectMLanguageService(activity, languageService);
        BaseActivityInjector.injectCoreGlobalPreferences(activity, featureManager);
        BaseActivityInjector.injectMGlobalSettingsProvider(activity, globalSettingsProvider);
        BaseActivityInjector.injectMCoreDataManager(activity, coreDataManager);
        BaseActivityInjector.injectMAlertManager(activity, alertManager);
    }

    @Override
    public void inject(LauncherActivity activity) {
        injectBase(activity);
        final StartupPresenterImpl interactor = new StartupPresenterImpl(() -> cmsDataManager,
                notInBuild("Help and support"), () -> bundleService, () -> appConfigManager, () -> appUpdateRepository,
                () -> languageService, () -> apiClientFactory, () -> deepLinkManager, notInBuild("Home gateway"),
                () -> featureManager);
        activity.setPresenter(new StartupViewImpl(activity, launcherBuilder, interactor, languageService, featureManager));
    }

    private void injectAppBlock(BaseAppBlockActivity<?> activity) {
        injectBase(activity);
        activity.mLauncherBuilder = launcherBuilder;
    }

    @Override
    public void attachView(ForceUpdateActivity activity) {
        injectAppBlock(activity);
        activity.setPresenter(new ForceUpdatePresenterImpl(activity));
    }

    @Override
    public void inject(GlobalMaintenanceActivity activity) {
        injectAppBlock(activity);
    }

    @Override
    public Context getAppContext() {
        return application;
    }

    @Override
    public AlertManager getNotifier() {
        return alertManager;
    }

    @Override
    public Lazy<AnalyticsTracker> analyticsTrackerLazy() {
        return () -> analyticsTracker;
    }

    @Override
    public Provider<AnalyticsTracker> getAnalyticsProvider() {
        return () -> analyticsTracker;
    }

    @Override
    public ApiClientFactory getApiClientFactory() {
        return apiClientFactory;
    }

    @Override
    public ApiClientFactory apiClientFactory() {
        return apiClientFactory;
    }

    @Override
    public LanguageService languageService() {
        return languageService;
    }

    @Override
    public void inject(MinorErrorActivity activity) {
        injectBase(activity);
    }

    @Override
    public void inject(SoftErrorActivity activity) {
        injectBase(activity);
    }

    @Override
    public void inject(DefaultsErrorActivity activity) {
        injectBase(activity);
    }

    @Override
    public void inject(MajorErrorActivity activity) {
        injectBase(activity);
        activity.mCoreBuilder = contextualHelpSheetFactory;
    }

    @Override
    public void inject(ReferrerReceiver receiver) {
        receiver.mCorePreferences = () -> featureManager;
    }

    private AuthBuilder authBuilder;

    /**
     * The sign-in screens' builder, made once. The screens after the login are named by class:
     * the home screen for a signed-in user, the password recovery for forgotten credentials.
     */
    private synchronized AuthBuilder authBuilder() {
        if (authBuilder == null) {
            final IAuthSettings authSettings = new IAuthSettings() { };
            authBuilder = new AuthBuilder();
            authBuilder.authRepository = new AuthRepository(apiClientFactory, responseHandler);
            authBuilder.sessionManager = new SessionManager();
            authBuilder.authConfigProvider = () -> authSettings;
            authBuilder.authSettingsProvider = () -> authSettings;
            authBuilder.credentialsRepository = new CredentialsRepository(application);
            authBuilder.deviceInfoProvider = new DeviceInfoProvider(application);
            authBuilder.routeProvider = () -> screenIntents("com.meldalio.oneapp.home.components.home.HomeActivity", null);
            authBuilder.moduleRouteProvider = () -> screenIntents("com.meldalio.oneapp.auth.components.recovery.password.RecoveryPasswordActivity", null);
            authBuilder.loginService = new LoginService(coreEventBus);
            authBuilder.permissionManager = new PermissionManager();
            authBuilder.analyticsManager = analyticsTracker;
            authBuilder.dialogManager = alertManager;
            authBuilder.globalSettingsProvider = globalSettingsProvider;
        }
        return authBuilder;
    }

    /**
     * The intents of a screen named by its class; from a notification of a closed app, the
     * launcher opens first. A screen that is told it comes from a notification gets that flag.
     */
    private IntentFactory screenIntents(final String screen, final String fromNotificationFlag) {
        return new IntentFactory() {
            @Override
            public Intent getLaunchIntent(Context context) {
                return new Intent().setClassName(context, screen);
            }

            @Override
            public TaskStackBuilder getNotificationState(Context context, boolean isClosed) {
                TaskStackBuilder stack = TaskStackBuilder.create(context);
                if (isClosed) {
                    stack.addNextIntent(launcherBuilder.createLauncherIntent(context));
                }
                Intent intent = getLaunchIntent(context);
                return stack.addNextIntent(fromNotificationFlag == null ? intent : intent.putExtra(fromNotificationFlag, true));
            }
        };
    }

    @Override
    public void inject(LoginActivity activity) {
        injectBase(activity);
        activity.mBuilder = authBuilder();
    }

    @Override
    public void inject(NoInternetErrorActivity activity) {
        injectBase(activity);
        activity.mCoreBuilder = contextualHelpSheetFactory;
    }

    @Override
    public void inject(NotImplementedActivity activity) {
        injectBase(activity);
        activity.mBuilder = contextualHelpSheetFactory;
    }

    @Override
    public void inject(NotImplementedFragment fragment) {
        fragment.mBuilder = contextualHelpSheetFactory;
    }

    @Override
    public void inject(AppLogoView view) {
        view.mLanguageService = languageService;
    }

    @Override
    public void inject(CoreProgressBar view) {
        view.mEnvironment = apiClientFactory;
    }

    @Override
    public void inject(AppDialog dialog) {
        dialog.mLanguageService = languageService;
    }
}
