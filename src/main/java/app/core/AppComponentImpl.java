/*
 * Builds the app's object graph by hand and injects the screens, views, receivers, use cases and
 * workers of the feature areas. The constructor eagerly creates the app-wide services in
 * dependency order: the module, the HTTP client factory, the language, feature and bundle
 * services, the CMS data manager and the analytics stack. Most area builders (sign-in, screen
 * lock, settings, home, service, billing, payment, home router, help, live chat, seamless
 * connectivity, in-flight) are made by a getter on first request and then reused, and many getters
 * call others, so asking for one area can build several. Each inject method fills the fields of
 * the object it receives, and most activity injections start with injectBase. Suppliers, Lazies
 * and method references defer creation, so one area can point at another without building it up
 * front.
 */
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
public final class AppComponentImpl implements InFlightInjector, EShopComponent, HomeComponent, UserBundleSource, MenuComponent, AlertDisplay, CoreComponent, AppComponent, CoreWidgetInjector, LauncherComponent, ForceUpdatePresenter, AppBlockComponent, AuthComponent, ApplicationComponent, ScreenLockComponent, SettingsInjector, HomeGatewayInjector, HgwComponent, HomeGatewayComponent, PaymentViewVisitor, com.meldalio.oneapp.payment.di.PaymentComponent, com.meldalio.oneapp.topup.di.TopUpComponent, BillingViewInjector, ScreenVisitor, ServiceComponent, ServiceInjector, ServiceScreenInjector, SupportFormSubmitSuccessComponent, HelpAndSupportComponent, TicketDetailComponent, SeamlessConnectivityComponent, LiveChatComponent, SeamlessConnectivityInjector, BannerComponent, com.meldalio.oneapp.setting.components.consentsettings.ServiceLocatorComponent, ConsentComponent, com.meldalio.oneapp.setting.di.SettingComponent, LoyaltyComponent {

    // loyalty
    @Override
    public void inject(com.meldalio.oneapp.loyalty.components.dashboard.LoyaltyDashboardFragment fragment) {
        // A new dependency set is built at each injection: a fresh LoyaltyApiService over the
        // shared client factory and response handler, the profile repository, the home builder and
        // the loyalty settings. serviceLoyaltySettings() is called twice, so its two arguments are
        // two separate LoyaltySettingsProvider objects over the same cmsDataManager. On their
        // first call, profileRepository() and homeBuilder() also build the service, home and
        // sign-in builders, so the first dashboard injection can build several areas.
        fragment.mBuilder = new DashboardDependencies(new LoyaltyApiService(apiClientFactory, responseHandler), profileRepository(),
                serviceLoyaltySettings(), homeBuilder(), serviceLoyaltySettings());
        // The accessor returns the field set in the constructor, so the dashboard, its offer items
        // and every other view share one language service.
        fragment.mLanguageService = languageService();
    }

    @Override
    public void inject(com.meldalio.oneapp.loyalty.components.dashboard.element.LoyaltyOfferItemView view) {
        view.mLanguageService = languageService();
    }

    /**
     * Returned as the app context and passed to most constructors that need a Context; it exists
     * from the first line of the constructor.
     */
    private final Application application;
    /**
     * One Gson instance for the whole graph: the bundle service, the tracker, home, router CMS
     * settings, chat sessions and web chat all receive this object.
     */
    private final Gson gson = new Gson();
    /**
     * One session object, given both to the client factory and to the top-up amount view, so both
     * hold the same instance.
     */
    private final AppSession appSession = new AppSession();
    private final ApiClientFactory apiClientFactory;
    /**
     * An anonymous subclass that overrides nothing, so responses are handled by
     * ApiResponseHandler's own behaviour. This one instance goes to every API service, repository
     * and area builder in this class that takes a handler.
     */
    private final RemoteApi.ApiResponseHandler responseHandler = new RemoteApi.ApiResponseHandler() { };
    private final LanguageService languageService;
    private final FeatureManager featureManager;
    private final BundleService bundleService;
    /**
     * Typed NetworkSettings but named as the CMS data manager. It is built from a CMS API service,
     * a central logging client and the bundle service, and most CMS settings providers created in
     * this class wrap this one instance.
     */
    private final NetworkSettings cmsDataManager;
    private final AppUpdateRepository appUpdateRepository;
    private final AppConfigManager appConfigManager;
    /**
     * Both injectBase and many area builders take this provider; it reads the CMS data manager
     * through a supplier.
     */
    private final IGlobalSettingsProvider globalSettingsProvider;
    /**
     * The eager fields from here down are built in the field initializers, which run before the
     * constructor body, so the constructor can already pass them on.
     */
    private final CoreDataManager coreDataManager = new CoreDataManager();
    private final LauncherBuilder launcherBuilder = new LauncherBuilder();
    private final AlertManager alertManager = new AlertManager();
    private final ContextualHelpSheetFactory contextualHelpSheetFactory = new ContextualHelpSheetFactory();
    /**
     * Typed AnalyticsTracker, but several injections cast it to AnalyticsUtil, so the object
     * provideDataManager returns must implement that type or those casts throw ClassCastException
     * at injection time.
     */
    private final AnalyticsTracker analyticsTracker;
    private final AppModule appModule;
    /**
     * The shared event bus: it goes to the tracker, the analytics helper, the login service and
     * the help builder, so they all post to and read from one bus.
     */
    private final CoreEventBus coreEventBus = new CoreEventBus();
    /**
     * Only the card settings presenter takes this helper directly; screens report through
     * analyticsTracker instead.
     */
    private final TrackingHelper trackingHelper;
    /**
     * Given to the startup logic through a supplier and to the home and service builders directly.
     */
    private final IDeepLinkManager deepLinkManager;

    /**
     * Order matters here: appModule must exist before apiClientFactory, apiClientFactory before
     * every API service and repository, and bundleService before cmsDataManager and
     * appConfigManager. A field used before its own line would still be null, except inside
     * lambdas, which read fields only when they are called.
     */
    public AppComponentImpl(Application application) {
        this.application = application;
        // The module is built first because the client factory, the tracker, the analytics helper
        // and the deep link manager all come from it.
        appModule = new AppModule(application);
        // The Application itself, not provideContext(): its application context is null while
        // attachBaseContext, which creates this component, runs.
        apiClientFactory = appModule.provideApiClientFactory(application, appSession);
        // The language, feature and bundle services each take only the Application (and the bundle
        // service the shared Gson), so they can be built right after the client factory.
        languageService = new LanguageService(application);
        featureManager = new FeatureManager(application);
        bundleService = new BundleService(application, gson);
        // The CMS data manager gets its own CMS API service and central logging client, each over
        // the shared client factory and response handler, plus the bundle service built just
        // above.
        cmsDataManager = new NetworkSettings(new CmsApiService(apiClientFactory, responseHandler),
                new CentralLoggingApiClient(apiClientFactory, responseHandler), bundleService);
        // The update repository and config manager are also eager, because the startup logic
        // reaches them through suppliers as soon as the launcher runs.
        appUpdateRepository = new AppUpdateRepository(apiClientFactory, responseHandler);
        appConfigManager = new AppConfigManager(bundleService);
        // The supplier reads the cmsDataManager field each time it is called, not when this line
        // runs.
        globalSettingsProvider = new GlobalSettingsProvider(() -> cmsDataManager);
        // The module assembles the tracker from a database, shared preferences, files, an
        // in-memory store, a key provider over a key store manager, the shared Gson and the shared
        // event bus. Each storage object created on this line is new and is not kept anywhere else
        // in this class.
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
        // Any get() on this Lazy throws IllegalStateException naming Sign-in, so help sheet code
        // that asks for this intent provider stops there.
        contextualHelpSheetFactory.intentProvider = notInBuild("Sign-in");
        // The help sheets reach the bundle service through a supplier that always returns the
        // shared instance.
        contextualHelpSheetFactory.repository = () -> bundleService;
        // Built once here and captured by the lambda below, so every help sheet reads the same
        // in-flight settings provider over cmsDataManager.
        final ConnectivityMonitor inFlightCmsSettings = new InFlightCmsSettingsProvider(cmsDataManager);
        // The in-flight builder is not in the build: its landing screen is named by its class.
        contextualHelpSheetFactory.intentFactory = () -> inFlight().builder;
        // The global settings and in-flight settings reach the help sheets through suppliers that
        // return the shared instances on every call.
        contextualHelpSheetFactory.settingsProvider = () -> globalSettingsProvider;
        contextualHelpSheetFactory.inFlightSettings = () -> inFlightCmsSettings;
    }

    /**
     * A dependency whose area is not in the build yet: asking for it fails, naming it.
     */
    private static <T> Lazy<T> notInBuild(final String what) {
        // Creating the Lazy is cheap and never fails; only get() throws, with a new
        // IllegalStateException each time whose message starts with the given name. home() passes
        // this method as a function, so the home area can make such Lazies for its own names.
        return () -> {
            throw new IllegalStateException(what + " is not in the build");
        };
    }

    /**
     * Sets the five members that every BaseActivity takes, through the injector helpers: language
     * service, feature manager as global preferences, global settings, core data manager and alert
     * manager. Most activity injections call it first and then set their own fields; fragments,
     * views, receivers and use cases skip it.
     */
    private void injectBase(BaseActivity<?> activity) {
        BaseActivityInjector.injectMLanguageService(activity, languageService);
        BaseActivityInjector.injectCoreGlobalPreferences(activity, featureManager);
        BaseActivityInjector.injectMGlobalSettingsProvider(activity, globalSettingsProvider);
        BaseActivityInjector.injectMCoreDataManager(activity, coreDataManager);
        BaseActivityInjector.injectMAlertManager(activity, alertManager);
    }

    /**
     * The activity's base members are set before its presenter is made.
     */
    @Override
    public void inject(LauncherActivity activity) {
        injectBase(activity);
        // The startup logic gets only suppliers, so nothing it uses is built until it asks. The
        // help-and-support slot is a Lazy that throws on get, and the router CMS settings are
        // built on first request.
        final StartupPresenterImpl interactor = new StartupPresenterImpl(() -> cmsDataManager,
                notInBuild("Help and support"), () -> bundleService, () -> appConfigManager, () -> appUpdateRepository,
                () -> languageService, () -> apiClientFactory, () -> deepLinkManager, () -> homeGatewayCmsSettings(),
                () -> featureManager);
        // StartupViewImpl wraps the startup logic together with the launcher builder, language and
        // feature services, and the activity receives it through setPresenter.
        activity.setPresenter(new StartupViewImpl(activity, launcherBuilder, interactor, languageService, featureManager));
    }

    /**
     * Shared by both blocking screens: the base members first, then the one launcher builder the
     * component holds.
     */
    private void injectAppBlock(BaseAppBlockActivity<?> activity) {
        injectBase(activity);
        activity.mLauncherBuilder = launcherBuilder;
    }

    /**
     * Implements ForceUpdatePresenter's attachView: after the common block setup the activity gets
     * a new ForceUpdatePresenterImpl made for it, one per injection.
     */
    @Override
    public void attachView(ForceUpdateActivity activity) {
        injectAppBlock(activity);
        activity.setPresenter(new ForceUpdatePresenterImpl(activity));
    }

    /**
     * The maintenance screen gets nothing beyond the common block setup.
     */
    @Override
    public void inject(GlobalMaintenanceActivity activity) {
        injectAppBlock(activity);
    }

    /**
     * Returns the Application itself, which is set on the first line of the constructor and never
     * changes.
     */
    @Override
    public Context getAppContext() {
        return application;
    }

    @Override
    public AlertManager getNotifier() {
        return alertManager;
    }

    /**
     * Both wrappers return the one tracker made in the constructor on every get; they only adapt
     * it to the Lazy and Provider interfaces and defer nothing.
     */
    @Override
    public Lazy<AnalyticsTracker> analyticsTrackerLazy() {
        return () -> analyticsTracker;
    }

    @Override
    public Provider<AnalyticsTracker> getAnalyticsProvider() {
        return () -> analyticsTracker;
    }

    /**
     * Two accessors from two component interfaces return the same factory instance.
     */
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

    /**
     * The minor, soft and defaults error screens get only the base members.
     */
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

    /**
     * Unlike the other error screens, the major error screen also gets the contextual help sheet
     * factory.
     */
    @Override
    public void inject(MajorErrorActivity activity) {
        injectBase(activity);
        activity.mCoreBuilder = contextualHelpSheetFactory;
    }

    /**
     * The system creates the receiver, so it is injected after creation.
     */
    @Override
    public void inject(ReferrerReceiver receiver) {
        // A receiver is not a BaseActivity, so it gets no base members, only a Lazy that returns
        // the shared feature manager.
        receiver.mCorePreferences = () -> featureManager;
    }

    /**
     * Null until the first authBuilder() call, then set once under the method's lock and never
     * replaced.
     */
    private AuthBuilder authBuilder;

    /**
     * The sign-in screens' builder, made once. The screens after the login are named by class:
     * the home screen for a signed-in user, the password recovery for forgotten credentials.
     */
    private synchronized AuthBuilder authBuilder() {
        // The first call builds the builder; later calls return the same one, and synchronized
        // keeps two concurrent first calls from building two.
        if (authBuilder == null) {
            // One anonymous IAuthSettings with no overrides fills the six auth configuration slots
            // below, so all of them read the same defaults object.
            final IAuthSettings authSettings = new IAuthSettings() { };
            // The builder is stored in the field before its members are filled, so a reentrant
            // call made while filling (synchronized allows it on the same thread) gets this partly
            // filled builder instead of building a second one.
            authBuilder = new AuthBuilderImpl();
            // The auth and header enrichment repositories each take the shared client factory and
            // response handler.
            authBuilder.authRepository = new AuthRepository(apiClientFactory, responseHandler);
            authBuilder.sessionManager = new SessionManager();
            authBuilder.authConfigProvider = () -> authSettings;
            authBuilder.authSettingsProvider = () -> authSettings;
            authBuilder.credentialsRepository = new CredentialsRepository(application);
            authBuilder.deviceInfoProvider = new DeviceInfoProvider(application);
            // The lambda defers home() until a route is asked for. home() itself calls
            // authBuilder(), so calling it directly here would start building the home area in the
            // middle of building the sign-in builder.
            authBuilder.routeProvider = () -> home().homeIntents(launcherBuilder);
            // Names the password recovery screen by class with no notification flag, so its
            // notification stack is that screen alone, or the launcher followed by that screen
            // when the app is closed.
            authBuilder.moduleRouteProvider = () -> screenIntents(com.meldalio.oneapp.auth.components.recovery.password.RecoveryPasswordActivity.class.getName(), null);
            // The login service posts to the shared event bus that the tracker also holds.
            authBuilder.loginService = new LoginService(coreEventBus);
            authBuilder.permissionManager = new PermissionManager();
            // The one tracker fills the analytics, contact and analytics service slots.
            authBuilder.analyticsManager = analyticsTracker;
            authBuilder.dialogManager = alertManager;
            authBuilder.globalSettingsProvider = globalSettingsProvider;
            // auth
            authBuilder.appConfig = () -> authSettings;
            authBuilder.authService = languageService;
            authBuilder.contactService = analyticsTracker;
            authBuilder.loginMethodSource = () -> authSettings;
            authBuilder.configService = () -> authSettings;
            // The same SessionManager object also fills authManager and sessionRepository, so all
            // three slots are one object.
            authBuilder.authManager = authBuilder.sessionManager;
            authBuilder.analyticsService = analyticsTracker;
            // Reading this slot calls screenLockBuilder(), so the first sign-in builder also
            // builds the screen lock builder.
            authBuilder.screenLockService = screenLockBuilder().screenLockDependency;
            authBuilder.configProvider = () -> authSettings;
            authBuilder.headerEnrichmentRepository = new HeaderEnrichmentRepository(apiClientFactory, responseHandler);
            authBuilder.headerEnrichmentService = new HeaderEnrichmentService(application);
            authBuilder.sessionRepository = authBuilder.sessionManager;
        }
        // Returned fully filled on every call after the first.
        return authBuilder;
    }

    /**
     * The intents of a screen named by its class; from a notification of a closed app, the
     * launcher opens first. A screen that is told it comes from a notification gets that flag.
     */
    private IntentFactory screenIntents(final String screen, final String fromNotificationFlag) {
        // A new anonymous factory per call; it keeps only the screen name and the flag name.
        return new IntentFactory() {
            @Override
            public Intent getLaunchIntent(Context context) {
                // An explicit intent built from the screen's class name in the given context's
                // package; no flags or extras are set here.
                return new Intent().setClassName(context, screen);
            }

            @Override
            public TaskStackBuilder getNotificationState(Context context, boolean isClosed) {
                // Trace: with the app closed, the stack holds the launcher intent and then the
                // screen's intent; with the app open, only the screen's intent. Starting the stack
                // puts the last intent on top.
                TaskStackBuilder stack = TaskStackBuilder.create(context);
                if (isClosed) {
                    stack.addNextIntent(launcherBuilder.createLauncherIntent(context));
                }
                Intent intent = getLaunchIntent(context);
                // With a flag name, the intent carries it as a boolean extra set to true; with
                // null, as both routes in this class pass, the intent is unchanged.
                return stack.addNextIntent(fromNotificationFlag == null ? intent : intent.putExtra(fromNotificationFlag, true));
            }
        };
    }

    @Override
    public void inject(LoginActivity activity) {
        injectBase(activity);
        // The login screen gets the shared sign-in builder itself; several other sign-in screens
        // below get it wrapped in a new PrivacyConsentStore.
        activity.mBuilder = authBuilder();
    }

    @Override
    public void inject(NoInternetErrorActivity activity) {
        injectBase(activity);
        // The no-internet screen also gets the help sheet factory, like the major error screen.
        activity.mCoreBuilder = contextualHelpSheetFactory;
    }

    @Override
    public void inject(NotImplementedActivity activity) {
        injectBase(activity);
        activity.mBuilder = contextualHelpSheetFactory;
    }

    @Override
    public void inject(NotImplementedFragment fragment) {
        // Fragments get only the help sheet factory; their host activity carries the base members.
        fragment.mBuilder = contextualHelpSheetFactory;
    }

    @Override
    public void inject(AppLogoView view) {
        view.mLanguageService = languageService;
    }

    @Override
    public void inject(CoreProgressBar view) {
        // The progress bar receives the client factory in its environment slot.
        view.mEnvironment = apiClientFactory;
    }

    @Override
    public void inject(AppDialog dialog) {
        // Dialogs and logo views are not activities, so they get only the language service.
        dialog.mLanguageService = languageService;
    }

    // auth

    @Override
    public void inject(com.meldalio.oneapp.auth.components.recovery.password.RecoveryPasswordActivity activity) {
        injectBase(activity);
        activity.mAuthBuilder = authBuilder();
    }

    @Override
    public void inject(com.meldalio.oneapp.auth.components.recovery.username.RecoveryUsernameActivity activity) {
        injectBase(activity);
        activity.mAuthBuilder = authBuilder();
    }

    @Override
    public void inject(com.meldalio.oneapp.auth.components.recovery.feedback.RecoveryFeedbackActivity activity) {
        injectBase(activity);
        activity.mAuthBuilder = authBuilder();
    }

    @Override
    public void inject(com.meldalio.oneapp.auth.components.legacyappmessage.LegacyAppMessageActivity activity) {
        injectBase(activity);
        // A new PrivacyConsentStore around the shared sign-in builder on each injection; the
        // wrapped builder is always the same.
        activity.mBuilder = new PrivacyConsentStore(authBuilder());
    }

    @Override
    public void inject(com.meldalio.oneapp.auth.components.otp.requestpin.BaseRequestPinActivity activity) {
        injectBase(activity);
        activity.mAuthBuilder = authBuilder();
        // A new PhoneNumberTool per injection, built from the sign-in builder's current auth
        // settings and a supplier of the shared tracker, with null first and last arguments. The
        // same construction recurs in many injections below; none of them share an instance.
        activity.mPhoneNumberTool = new PhoneNumberTool(null, authBuilder().authSettingsProvider.getAuthSettings(), () -> analyticsTracker, null);
    }

    @Override
    public void inject(com.meldalio.oneapp.auth.components.otp.enterpin.BaseEnterPinActivity activity) {
        injectBase(activity);
        activity.mAuthBuilder = authBuilder();
        // The enter-PIN screen gets the settings provider itself, not a snapshot of the settings.
        activity.mModuleSettingsProvider = authBuilder().authSettingsProvider;
    }

    @Override
    public void injectLogout(com.meldalio.oneapp.auth.components.logout.LogoutActivity activity) {
        injectBase(activity);
        activity.mAuthBuilder = authBuilder();
    }

    @Override
    public void endSession() {
        // Builds the sign-in builder if no call has yet, then ends the session on its
        // SessionManager, the same object the other session slots hold.
        authBuilder().sessionManager.endSession();
    }

    @Override
    public void inject(com.meldalio.oneapp.auth.components.registrationmethodselector.RegistrationMethodSelectorActivity activity) {
        injectBase(activity);
        activity.mBuilder = authBuilder();
        // The registration method selector gets the builder unwrapped, plus the language service.
        activity.mLanguageService = languageService;
    }

    @Override
    public void inject(com.meldalio.oneapp.auth.components.socialloginconfirmation.SocialLoginConfirmationActivity activity) {
        injectBase(activity);
        activity.mAuthBuilder = authBuilder();
    }

    @Override
    public void inject(com.meldalio.oneapp.auth.components.socialloginconfirmation.SocialLoginConfirmationFragment fragment) {
        // The confirmation fragment gets the same shared builder as its activity.
        fragment.mAuthBuilder = authBuilder();
    }

    @Override
    public void inject(com.meldalio.oneapp.auth.components.registrationmethodselector.RegistrationMethodSelectorFragment fragment) {
        fragment.mBuilder = authBuilder();
        fragment.mLanguageService = languageService;
    }

    @Override
    public void inject(com.meldalio.oneapp.auth.components.additionalcredentials.AdditionalCredentialsActivity activity) {
        injectBase(activity);
        // Like the login fragment and the connect-service login, this screen gets a fresh consent
        // wrapper, not the bare builder.
        activity.mAuthBuilder = new PrivacyConsentStore(authBuilder());
    }

    @Override
    public void inject(com.meldalio.oneapp.auth.components.login.LoginFragment fragment) {
        fragment.mBuilder = new PrivacyConsentStore(authBuilder());
    }

    @Override
    public void inject(com.meldalio.oneapp.auth.components.login.ConnectServiceLoginActivity activity) {
        injectBase(activity);
        activity.mBuilder = new PrivacyConsentStore(authBuilder());
    }

    @Override
    public void inject(com.meldalio.oneapp.auth.components.servicefeedbackerror.ServiceFeedbackErrorActivity activity) {
        injectBase(activity);
        // The cast always succeeds, because authBuilder() creates only AuthBuilderImpl.
        activity.mPaymentBuilder = (AuthBuilderImpl) authBuilder();
    }

    /**
     * One splash animation state and one set of session variables for the whole app, both given to
     * the header enrichment screen.
     */
    private final SplashAnimationChange splashAnimationChange = new SplashAnimationChange();
    private final SessionVariables sessionVariables = new SessionVariables();

    @Override
    public void inject(com.meldalio.oneapp.auth.components.headerenrichment.HeaderEnrichmentActivity activity) {
        injectBase(activity);
        // The header enrichment screen also gets the client factory as its environment.
        activity.mIEnvironment = apiClientFactory;
        activity.mBuilder = authBuilder();
        activity.mSplashAnimationChange = splashAnimationChange;
        activity.mSessionVariables = sessionVariables;
    }

    @Override
    public void injectLoginMethodSelector(com.meldalio.oneapp.auth.components.loginmethodselector.LoginMethodSelectorActivity activity) {
        injectBase(activity);
        activity.mAuthBuilder = authBuilder();
    }

    /**
     * Null until screenLockBuilder() is first called, either directly or while the sign-in builder
     * is being built.
     */
    private ScreenLockBuilder screenLockBuilder;

    @Override
    public synchronized ScreenLockBuilder screenLockBuilder() {
        // Built once under the lock, then returned as is.
        if (screenLockBuilder == null) {
            // Built over a fingerprint timer on the Application and the shared language service.
            screenLockBuilder = new ScreenLockBuilder(new FingerprintTimer(application), languageService);
            screenLockBuilder.globalSettingsProvider = globalSettingsProvider;
            // The profile store is a new AppSettings, and the next line replaces its preferences.
            screenLockBuilder.profileStore = new AppSettings();
            // The store reads and writes the private shared-preferences file named screen_lock
            // through a FeatureManager.Store.
            screenLockBuilder.profileStore.preferences = new FeatureManager.Store(application.getSharedPreferences("screen_lock", android.content.Context.MODE_PRIVATE));
            // The PIN repository takes only the client factory, no response handler.
            screenLockBuilder.profilePinRepository = new ProfilePinRepository(apiClientFactory);
        }
        return screenLockBuilder;
    }

    @Override
    public void inject(com.meldalio.oneapp.screenlock.components.screenlock.ScreenLockActivity activity) {
        injectBase(activity);
        activity.mLanguageService = languageService;
        activity.mScreenLockBuilder = screenLockBuilder();
    }

    @Override
    public void inject(com.meldalio.oneapp.screenlock.components.pinsetupfeedback.PinSetupFeedbackActivity activity) {
        injectBase(activity);
        activity.mScreenLockBuilder = screenLockBuilder();
    }

    @Override
    public void injectPinWidget(com.meldalio.oneapp.screenlock.components.screenlockwidget.pin.PinWidget widget) {
        // Both lock widgets get the same three members through the widget injector helpers, all
        // from the shared objects.
        ScreenLockCardWidgetInjector.injectAnalyticsUtil(widget, analyticsTracker);
        ScreenLockCardWidgetInjector.injectBuilder(widget, screenLockBuilder());
        ScreenLockCardWidgetInjector.injectLanguageService(widget, languageService);
    }

    @Override
    public void injectFingerprintWidget(com.meldalio.oneapp.screenlock.components.screenlockwidget.fingerprint.FingerprintWidget widget) {
        ScreenLockCardWidgetInjector.injectAnalyticsUtil(widget, analyticsTracker);
        ScreenLockCardWidgetInjector.injectBuilder(widget, screenLockBuilder());
        ScreenLockCardWidgetInjector.injectLanguageService(widget, languageService);
    }

    @Override
    public void inject(com.meldalio.oneapp.screenlock.components.managescreenlock.ManageScreenLockActivity activity) {
        injectBase(activity);
        // The manage screen goes through its own injector helper after the base members are set.
        ManageScreenLockActivityInjector.injectBuilder(activity, screenLockBuilder());
        ManageScreenLockActivityInjector.injectLanguageService(activity, languageService);
    }

    @Override
    public void inject(com.meldalio.oneapp.screenlock.components.screenlock.ScreenLockFragment fragment) {
        // The lock fragment gets the same lock builder as its activity.
        ScreenLockFragmentInjector.injectScreenLockBuilder(fragment, screenLockBuilder());
        ScreenLockFragmentInjector.injectLanguageService(fragment, languageService);
    }

    @Override
    public void injectManagePinWidget(com.meldalio.oneapp.screenlock.components.managepinwidget.ManagePinWidget widget) {
        // The manage PIN and manage fingerprint widgets get the same builder, language service and
        // tracker, in the same way.
        ManagePinWidgetInjector.injectBuilder(widget, screenLockBuilder());
        ManagePinWidgetInjector.injectLanguageService(widget, languageService);
        ManagePinWidgetInjector.injectAnalyticsUtil(widget, analyticsTracker);
    }

    @Override
    public void injectManageFingerprintWidget(com.meldalio.oneapp.screenlock.components.managefingerprintwidget.ManageFingerprintWidget widget) {
        ManageFingerprintWidgetInjector.injectBuilder(widget, screenLockBuilder());
        ManageFingerprintWidgetInjector.injectLanguageService(widget, languageService);
        ManageFingerprintWidgetInjector.injectAnalyticsUtil(widget, analyticsTracker);
    }

    // smaller

    private ProfileRepository profileRepository;

    /** The profile data source (profiles, their assets and companies, the profile id), made on first use. */
    public synchronized ProfileRepository profileRepository() {
        // Wraps the service builder's repository, so the first call also builds the service
        // builder and, through it, the home and sign-in builders.
        if (profileRepository == null) {
            profileRepository = new ProfileRepository(getServiceBuilder().getRepository());
        }
        return profileRepository;
    }

    /**
     * Null until settingBuilder() is first called, then kept.
     */
    private ConsentScreenBuilder settingBuilder;

    /**
     * The setting module's builder; it reads the setting module's CMS settings as stored at each call.
     */
    private ConsentScreenBuilder settingBuilder() {
        // Built on the first call and kept. SmallerComponents.settingComponent receives the shared
        // language, client, CMS and global settings objects and the service builder, which this
        // call builds first if it does not exist yet.
        if (settingBuilder == null) {
            settingBuilder = SmallerComponents.settingComponent(application, languageService, apiClientFactory, cmsDataManager,
                    globalSettingsProvider, getServiceBuilder());
            // Log-out from settings ends the shared session; the lambda looks up the sign-in
            // builder only when log-out runs.
            settingBuilder.logOut = () -> authBuilder().sessionManager.endSession();
        }
        return settingBuilder;
    }

    @Override
    public SettingBuilder getSettingBuilder() {
        return settingBuilder();
    }

    /** The base members of a screen that its area's own injector fills (smaller: the Juvo screens). */
    public void injectScreen(BaseActivity<?> activity) {
        // Only the base members; the screen's own fields are left to its caller.
        injectBase(activity);
    }

    @Override
    public void inject(com.meldalio.oneapp.setting.components.legaldocumentslist.LegalDocumentsListActivity activity) {
        injectBase(activity);
        LegalDocumentsListActivityInjector.injectSettingBuilder(activity, settingBuilder());
    }

    // smaller: the call list's one-time password screens
    /** Their objects: the smaller screens' requests, the services, the session, the service settings; the cipher stays null (native keys). */
    public ActivityComponent callListComponent() {
        // Starts from the shared service screen objects, which smallerActivityComponent has
        // already given a tracker and a data service.
        ActivityComponent component = smallerActivityComponent();
        // A null apiClient means this method has not filled the component yet. The fields are then
        // set once and stay for every later caller, because the component object is shared.
        if (component.apiClient == null) {
            // apiClient is the same SmallerServiceRepository object as dataService.
            component.apiClient = component.dataService;
            component.dataStore = component.serviceApi.getDataSource();
            // The session store is the shared SessionManager, so these screens see the signed-in
            // state of the sign-in flow.
            component.sessionStore = authBuilder().sessionManager;
            // A service settings provider over cmsDataManager, with the language service serving
            // as preferences and the shared tracker as tracker.
            component.config = new com.meldalio.oneapp.cms.data.provider.ServiceSettingsProvider(cmsDataManager);
            component.preferences = languageService;
            component.tracker = analyticsTracker;
        }
        return component;
    }

    // smaller: notifications and consents
    @Override
    public void inject(com.meldalio.oneapp.setting.components.consents.view.consent.PrivacyConsentActivity activity) {
        // Both consent screens go through one helper, so they are filled the same way.
        injectConsentActivity(activity);
    }

    @Override
    public void inject(com.meldalio.oneapp.setting.components.consents.view.notification.NotificationConsentActivity activity) {
        injectConsentActivity(activity);
    }

    /**
     * The language service fills both mLanguageService and stringProvider. A new
     * SettingCmsSettingsProvider over cmsDataManager is made per injection, and the setting
     * builder makes a consent presenter for this activity.
     */
    private void injectConsentActivity(com.meldalio.oneapp.setting.components.consents.view.BaseConsentActivity activity) {
        injectBase(activity);
        activity.mLanguageService = languageService;
        activity.mSettingBuilder = settingBuilder();
        activity.mSettingCmsSettingsProvider = new com.meldalio.oneapp.cms.data.provider.SettingCmsSettingsProvider(cmsDataManager);
        // The presenter is made after the other fields are set, from the same setting builder the
        // activity holds.
        activity.presenter = settingBuilder().consentPresenter(activity);
        activity.stringProvider = languageService;
        activity.analytics = analyticsTracker;
    }

    @Override
    public void inject(com.meldalio.oneapp.setting.components.consentsettings.ConsentSettingsActivity activity) {
        injectBase(activity);
        activity.mSettingBuilder = settingBuilder();
        activity.mSettingCmsSettingsProvider = new com.meldalio.oneapp.cms.data.provider.SettingCmsSettingsProvider(cmsDataManager);
        // The settings screen reads the setting builder's consent model stream, so it sees the
        // same stream as every other holder of that builder.
        activity.mConsentModelStream = settingBuilder().consentModelStream;
    }

    @Override
    public void injectFragment(com.meldalio.oneapp.setting.components.consents.view.consent.PrivacyConsentFragment fragment) {
        // Fields are resolved by their static type, so writes through page reach the base class's
        // fields and writes through fragment reach the fragment's. Both receive the same tracker
        // and the same settings provider, so the values agree even if the fragment declares fields
        // of the same names.
        com.meldalio.oneapp.setting.components.consents.view.BaseConsentFragment page = fragment;
        page.mLanguageService = languageService;
        page.mSettingBuilder = settingBuilder();
        page.mAnalyticsUtil = analyticsTracker;
        page.mSettingCmsSettingsProvider = new com.meldalio.oneapp.cms.data.provider.SettingCmsSettingsProvider(cmsDataManager);
        fragment.mAnalyticsUtil = analyticsTracker;
        fragment.mSettingCmsSettingsProvider = page.mSettingCmsSettingsProvider;
    }

    @Override
    public void injectBottomSheet(com.meldalio.oneapp.setting.components.consents.view.consent.PrivacyConsentBottomSheetFragment fragment) {
        BaseConsentBottomSheetFragmentInjector.injectLanguageService(fragment, languageService);
        BaseConsentBottomSheetFragmentInjector.injectSettingBuilder(fragment, settingBuilder());
        // A new settings provider per bottom sheet, over the same cmsDataManager.
        BaseConsentBottomSheetFragmentInjector.injectSettingCmsSettingsProvider(fragment, new com.meldalio.oneapp.cms.data.provider.SettingCmsSettingsProvider(cmsDataManager));
    }

    @Override
    public void inject(com.meldalio.oneapp.setting.components.settingsandprofile.SettingsAndProfileFragment fragment) {
        fragment.mSettingBuilder = settingBuilder();
        // The cast requires the tracker to be an AnalyticsUtil; the settings fragment gets no
        // language service here.
        fragment.mAnalyticsUtil = (AnalyticsUtil) analyticsTracker;
    }

    // hgw
    private HomeGatewayComponents homeGatewayComponents;
    /**
     * Built by homeGatewayCmsSettings() from the Application and Gson, not from cmsDataManager.
     */
    private HomeGatewayCmsSettingsProvider homeGatewayCmsSettings;

    /** The home router area's objects, made on first use. */
    public synchronized HomeGatewayComponents homeGatewayComponents() {
        // Built once and handed this component itself and the HTTP client from the shared factory.
        if (homeGatewayComponents == null) {
            homeGatewayComponents = new HomeGatewayComponents(application, this, languageService, apiClientFactory.getClient());
            // The router area and the launcher's startup logic read the same router CMS settings
            // object.
            homeGatewayComponents.cmsProvider = homeGatewayCmsSettings();
            homeGatewayComponents.helpSettings = new com.meldalio.oneapp.cms.data.provider.HelpAndSupportSettingsProvider(cmsDataManager);
            // The help intent is found through the home builder when it is asked for, not when the
            // router area is built.
            homeGatewayComponents.helpIntent = context -> homeBuilder().getHelpIntent(context);
        }
        return homeGatewayComponents;
    }

    /**
     * Null until hgwRestClient() is first called, either by a use case or by the data manager.
     */
    private HgwRestClient hgwRestClient;
    /**
     * One eager stream that every router use case and the stream accessor share.
     */
    private final HomeGatewayV2Stream homeGatewayV2Stream = new HomeGatewayV2Stream();

    /** The router's cloud client, on the backend's base URL, made on first use. */
    private synchronized HgwRestClient hgwRestClient() {
        if (hgwRestClient == null) {
            // The client is built on the shared client factory and kept.
            hgwRestClient = new HgwRestClient(apiClientFactory);
        }
        return hgwRestClient;
    }

    @Override
    public void inject(DeleteTimeRuleUseCase useCase) {
        // Use cases get a method reference, so the cloud client is built on their first request,
        // not at injection.
        useCase.mHgwApiClient = this::hgwRestClient;
        useCase.mHomeGatewayV2Stream = homeGatewayV2Stream;
    }

    @Override
    public void inject(WhitelistDeviceUseCase useCase) {
        useCase.mHgwApiClient = this::hgwRestClient;
        useCase.mHomeGatewayV2Stream = homeGatewayV2Stream;
    }

    @Override
    public void inject(com.meldalio.oneapp.homegateway.components.manageservice.components.selfcarehgwhosts.SelfCareHgwHostsActivity activity) {
        injectBase(activity);
        // The host list gets the router area builder and the cloud data manager, both built on
        // first use.
        activity.mBuilder = homeGatewayComponents();
        activity.mHgwDataManager = hgwDataManager();
    }

    @Override
    public void inject(com.meldalio.oneapp.homegateway.components.manageservice.components.hostdetails.HostDetailsActivity activity) {
        injectBase(activity);
        activity.mBuilder = homeGatewayComponents();
        activity.mHgwDataManager = hgwDataManager();
        // A new display manager per screen, over the shared router CMS settings.
        activity.mHgwDashboardDisplayManager = new HgwDashboardDisplayManager(homeGatewayCmsSettings());
    }

    @Override
    public void inject(com.meldalio.oneapp.homegateway.components.manageservice.components.edithost.EditHostFragment fragment) {
        fragment.mLanguageService = languageService;
        // Router fragments are not activities, so they get the language service and alert manager
        // directly.
        fragment.mAlertManager = alertManager;
        fragment.mBuilder = homeGatewayComponents();
    }

    @Override
    public void inject(com.meldalio.oneapp.homegateway.components.manageservice.components.consents.ConsentFragment fragment) {
        fragment.mLanguageService = languageService;
        fragment.mAlertManager = alertManager;
        fragment.mBuilder = homeGatewayComponents();
    }

    @Override
    public void inject(com.meldalio.oneapp.homegateway.components.onboarding.components.onboardingbase.OnboardingBaseFragment fragment) {
        fragment.mBuilder = homeGatewayComponents();
    }

    @Override
    public void inject(com.meldalio.oneapp.homegateway.components.onboarding.consents.components.onboardingbase.OnboardingBaseFragment fragment) {
        // The consents onboarding fragment is filled through an injector helper with the router
        // area builder.
        ConsentFragmentInjector.injectBuilder(fragment, homeGatewayComponents());
    }

    @Override
    public void inject(HomeInternetUseCase useCase) {
        useCase.mHgwApiClient = this::hgwRestClient;
        useCase.mHomeGatewayV2Stream = homeGatewayV2Stream;
    }

    @Override
    public void inject(DeviceRuleUseCase useCase) {
        useCase.mHgwApiClient = this::hgwRestClient;
        useCase.mHomeGatewayV2Stream = homeGatewayV2Stream;
    }

    @Override
    public void inject(TimeRuleUseCase useCase) {
        useCase.mHgwApiClient = this::hgwRestClient;
        useCase.mHomeGatewayV2Stream = homeGatewayV2Stream;
    }

    private HgwDataManager hgwDataManager;

    /** The router's cloud data (homes, details, devices), made on first use. */
    @Override
    public synchronized HgwDataManager hgwDataManager() {
        if (hgwDataManager == null) {
            // The data manager takes the method reference as its client supplier, so creating it
            // does not build the cloud client.
            hgwDataManager = new HgwDataManager(this::hgwRestClient);
        }
        return hgwDataManager;
    }

    @Override
    public com.meldalio.oneapp.homegatewayinterface.IHomeGatewayV2Stream homeGatewayV2Stream() {
        // Returns the one eager stream, typed by its interface.
        return homeGatewayV2Stream;
    }

    private synchronized HomeGatewayCmsSettingsProvider homeGatewayCmsSettings() {
        if (homeGatewayCmsSettings == null) {
            // Built once from the Application and Gson.
            homeGatewayCmsSettings = new HomeGatewayCmsSettingsProvider(application, gson);
        }
        return homeGatewayCmsSettings;
    }

    @Override
    public void inject(com.meldalio.oneapp.homegateway.components.gatewaysettings.components.reboot.RebootActivity activity) {
        injectBase(activity);
        // Read into a local once, so the builder and its gateway data manager come from the same
        // area object.
        HomeGatewayComponents hgw = homeGatewayComponents();
        activity.mBuilder = hgw;
        activity.mGatewayDataManager = hgw.gatewayDataManager();
        // The reboot screen also takes the area's Wi-Fi manager.
        activity.mWifiManager = hgw.wifiManager;
        activity.mLanguageService = languageService;
    }

    @Override
    public void inject(com.meldalio.oneapp.homegateway.components.errorfeedback.HgwErrorFeedbackActivity activity) {
        injectBase(activity);
        activity.mBuilder = homeGatewayComponents();
        // The router error feedback screen also gets the help sheet factory.
        activity.mCoreBuilder = contextualHelpSheetFactory;
    }

    @Override
    public void inject(com.meldalio.oneapp.homegateway.components.gatewaysettings.components.internetaccess.InternetAccessActivity activity) {
        injectBase(activity);
        HomeGatewayComponents hgw = homeGatewayComponents();
        activity.mBuilder = hgw;
        activity.mGatewayDataManager = hgw.gatewayDataManager();
    }

    @Override
    public void inject(com.meldalio.oneapp.homegateway.components.timerules.selectdevices.SelectDevicesActivity activity) {
        injectBase(activity);
        HomeGatewayComponents hgw = homeGatewayComponents();
        activity.mBuilder = hgw;
        activity.mGatewayDataManager = hgw.gatewayDataManager();
    }

    @Override
    public void inject(com.meldalio.oneapp.homegateway.components.gatewaysettings.components.renamegateway.RenameGatewayActivity activity) {
        injectBase(activity);
        HomeGatewayComponents hgw = homeGatewayComponents();
        activity.mBuilder = hgw;
        // The gateway and preferences are read at injection time; a gateway stored later does not
        // reach this screen's field.
        activity.mGateway = hgw.gatewayStorage.getGateway();
        activity.homeGatewayPreferences = hgw.preferences;
    }

    @Override
    public void inject(com.meldalio.oneapp.homegateway.components.device.components.renamedevice.RenameDeviceActivity activity) {
        injectBase(activity);
        HomeGatewayComponents hgw = homeGatewayComponents();
        activity.mBuilder = hgw;
        activity.gatewayDataManager = hgw.gatewayDataManager();
        // The rename device screen also reads the stored gateway once, when it is injected.
        activity.gateway = hgw.gatewayStorage.getGateway();
    }

    @Override
    public void inject(com.meldalio.oneapp.homegateway.components.gatewaysettings.components.reconfigure.ReconfiguringActivity activity) {
        injectBase(activity);
        activity.mBuilder = homeGatewayComponents();
    }

    @Override
    public void inject(com.meldalio.oneapp.homegateway.components.gatewaysettings.components.channelsettingssuccess.ChannelSettingsSuccessActivity activity) {
        injectBase(activity);
        activity.mBuilder = homeGatewayComponents();
    }

    @Override
    public void inject(com.meldalio.oneapp.homegateway.components.overview.listitems.HgwCardListItemView view) {
        view.mHomeGatewayBuilder = homeGatewayComponents();
        view.mLanguageService = languageService;
    }

    @Override
    public void inject(com.meldalio.oneapp.homegateway.components.hgwdashboard.element.HgwGatewayItemView view) {
        HomeGatewayComponents hgw = homeGatewayComponents();
        view.mLanguageService = languageService;
        view.mStream = hgw.stream;
        view.mPrefs = hgw.preferences;
    }

    @Override
    public void inject(com.meldalio.oneapp.homegateway.components.hgwdashboard.HgwDashboardFragment fragment) {
        fragment.mBuilder = homeGatewayComponents();
        fragment.mLanguageService = languageService;
    }

    @Override
    public void inject(com.meldalio.oneapp.homegateway.components.hgwdashboard.setupsuccess.SetupSuccessActivity activity) {
        injectBase(activity);
        // The success screen keeps the component itself, to inject its view later.
        activity.component = this;
    }

    @Override
    public void inject(com.meldalio.oneapp.homegateway.components.hgwdashboard.setupsuccess.SetupSuccessContract.View view) {
        // A new presenter per view, over that view and the language service.
        view.setPresenter(new SetupSuccessPresenter(view, languageService));
    }

    @Override
    public void inject(com.meldalio.oneapp.homegateway.components.onboarding.HgwSetupActivity activity) {
        injectBase(activity);
    }

    @Override
    public void inject(com.meldalio.oneapp.homegateway.components.onboarding.components.stepdivider.StepDividerFragment fragment) {
        fragment.mBuilder = homeGatewayComponents();
    }

    @Override
    public void inject(com.meldalio.oneapp.homegateway.components.onboarding.components.scanqrcode.ScanQRCodeFragment fragment) {
        fragment.mBuilder = homeGatewayComponents();
    }

    @Override
    public void inject(com.meldalio.oneapp.homegateway.components.onboarding.components.enterwifidetails.EnterWifiDetailsFragment fragment) {
        fragment.mBuilder = homeGatewayComponents();
    }

    @Override
    public void inject(com.meldalio.oneapp.homegateway.components.onboarding.components.enterdevicepassword.EnterDevicePasswordFragment fragment) {
        fragment.mBuilder = homeGatewayComponents();
    }

    @Override
    public void inject(com.meldalio.oneapp.homegateway.components.gatewaysettings.components.radiochannel.RadioChannelActivity activity) {
        injectBase(activity);
        HomeGatewayComponents hgw = homeGatewayComponents();
        activity.mBuilder = hgw;
        activity.mLanguageService = languageService;
        activity.mGatewayDataManager = hgw.gatewayDataManager();
        // The serial is read from the gateway repository when the screen is injected.
        activity.mDeviceSerial = hgw.gatewayRepository.serial();
    }

    @Override
    public void inject(com.meldalio.oneapp.homegateway.components.gatewaysettings.components.channelinterference.ChannelInterferenceActivity activity) {
        injectBase(activity);
        HomeGatewayComponents hgw = homeGatewayComponents();
        activity.mBuilder = hgw;
        activity.mLanguageService = languageService;
        activity.mGatewayDataManager = hgw.gatewayDataManager();
        activity.mDeviceSerial = hgw.gatewayRepository.serial();
    }

    @Override
    public void inject(com.meldalio.oneapp.homegateway.components.gatewaysettings.components.permission.PermissionActivity activity) {
        injectBase(activity);
        activity.mBuilder = homeGatewayComponents();
    }

    @Override
    public void inject(com.meldalio.oneapp.homegateway.components.gatewaysettings.components.orderdevice.OrderDeviceActivity activity) {
        injectBase(activity);
        activity.mBuilder = homeGatewayComponents();
        activity.mLanguageService = languageService;
    }

    @Override
    public void inject(com.meldalio.oneapp.homegateway.components.gatewaysettings.components.selectband.SelectBandActivity activity) {
        injectBase(activity);
        HomeGatewayComponents hgw = homeGatewayComponents();
        activity.mBuilder = hgw;
        activity.mGatewayDataManager = hgw.gatewayDataManager();
    }

    @Override
    public void inject(com.meldalio.oneapp.homegateway.components.gatewaysettings.GatewaySettingsActivity activity) {
        injectBase(activity);
        HomeGatewayComponents hgw = homeGatewayComponents();
        activity.mBuilder = hgw;
        activity.mLanguageService = languageService;
        activity.mGatewayDataManager = hgw.gatewayDataManager();
        activity.mGateway = hgw.gatewayStorage.getGateway();
        // The settings screen gets the data manager, the stored gateway and the serial, all read
        // at injection.
        activity.mDeviceSerial = hgw.gatewayRepository.serial();
    }

    @Override
    public void inject(com.meldalio.oneapp.homegateway.components.gatewaysettings.components.configuration.RouterConfigurationFragment fragment) {
        HomeGatewayComponents hgw = homeGatewayComponents();
        fragment.mBuilder = hgw;
        fragment.mLanguageService = languageService;
        fragment.mGatewayDataManager = hgw.gatewayDataManager();
        fragment.gateway = hgw.gatewayStorage.getGateway();
        // The configuration fragment reads the stored gateway and serial at injection, like its
        // host screen.
        fragment.mDeviceSerial = hgw.gatewayRepository.serial();
    }

    @Override
    public void inject(com.meldalio.oneapp.homegateway.components.gatewaysettings.components.routerdetails.RouterDetailsFragment fragment) {
        HomeGatewayComponents hgw = homeGatewayComponents();
        fragment.mBuilder = hgw;
        fragment.mLanguageService = languageService;
        fragment.mGatewayDataManager = hgw.gatewayDataManager();
        fragment.gateway = hgw.gatewayStorage.getGateway();
    }

    @Override
    public void inject(com.meldalio.oneapp.homegateway.components.device.HgwDevicesActivity activity) {
        injectBase(activity);
        HomeGatewayComponents hgw = homeGatewayComponents();
        activity.mBuilder = hgw;
        activity.mGatewayDataManager = hgw.gatewayDataManager();
        activity.mGateway = hgw.gatewayStorage.getGateway();
        activity.mDeviceSerial = hgw.gatewayRepository.serial();
    }

    @Override
    public void inject(com.meldalio.oneapp.homegateway.components.device.components.devicesettings.DeviceSettingsActivity activity) {
        injectBase(activity);
        HomeGatewayComponents hgw = homeGatewayComponents();
        activity.mBuilder = hgw;
        activity.mGatewayDataManager = hgw.gatewayDataManager();
        activity.gateway = hgw.gatewayStorage.getGateway();
    }

    @Override
    public void inject(com.meldalio.oneapp.homegateway.components.timerules.createtimerule.CreateTimeRuleActivity activity) {
        injectBase(activity);
        HomeGatewayComponents hgw = homeGatewayComponents();
        activity.mBuilder = hgw;
        activity.mGatewayDataManager = hgw.gatewayDataManager();
        activity.mGateway = hgw.gatewayStorage.getGateway();
    }

    @Override
    public void inject(com.meldalio.oneapp.homegateway.components.device.components.timerule.DeviceTimeRuleFragment fragment) {
        HomeGatewayComponents hgw = homeGatewayComponents();
        fragment.mBuilder = hgw;
        fragment.mLanguageService = languageService;
        fragment.mGatewayDataManager = hgw.gatewayDataManager();
        fragment.gateway = hgw.gatewayStorage.getGateway();
    }

    @Override
    public void inject(com.meldalio.oneapp.homegateway.components.device.components.details.DeviceDetailsFragment fragment) {
        fragment.mBuilder = homeGatewayComponents();
        fragment.mLanguageService = languageService;
    }

    /** The home router's card of the overview dashboard, handed to the home screen's builder. */
    private DashboardCardFactory homeGatewayCard() {
        // Each create builds a new HgwDashboardCard over the router area builder; the area itself
        // is built on the first create, not when home() adds this factory.
        return context -> new HgwDashboardCard(homeGatewayComponents()).create(context);
    }

    // payment
    private PaymentComponents paymentComponents;

    /**
     * Built once from the shared client factory, response handler, language service and tracker.
     * Its payment builder and top-up module are handed to the payment, top-up, billing, home and
     * intent factory callers.
     */
    private synchronized PaymentComponents payment() {
        if (paymentComponents == null) {
            paymentComponents = new PaymentComponents(application, apiClientFactory, responseHandler, languageService, analyticsTracker);
        }
        return paymentComponents;
    }

    /**
     * Each call makes a new IntentFactories; the payment area is built at once, while the
     * in-flight supplier reads the graph only when used.
     */
    @Override
    public IntentFactories getIntentFactory() {
        // The payment builder, and the in-flight builder for the in-flight screens (InFlightInjector).
        return new IntentFactories(payment().paymentBuilder, () -> inFlight().builder);
    }

    @Override
    public void visit(com.meldalio.oneapp.payment.components.paymentfeedbackerror.PaymentFeedbackErrorActivity activity) {
        injectBase(activity);
        // The feedback screens get the shared payment builder after the base members.
        activity.mPaymentBuilder = payment().paymentBuilder;
    }

    @Override
    public void visit(com.meldalio.oneapp.payment.components.paymentmethodselector.PaymentMethodSelectorView view) {
        view.mPaymentBuilder = payment().paymentBuilder;
        view.mLanguageService = languageService;
        // The method selector view gets the builder, language service and tracker directly.
        view.mAnalyticsUtil = analyticsTracker;
    }

    @Override
    public void visit(com.meldalio.oneapp.payment.components.paybylinkemailcard.PayByLinkEmailCardView view) {
        view.mLanguageService = languageService;
        view.mPaymentBuilder = payment().paymentBuilder;
    }

    @Override
    public void inject(com.meldalio.oneapp.payment.components.addnewcreditcard.AddNewCreditCardActivity activity) {
        injectBase(activity);
        activity.mPaymentBuilder = payment().paymentBuilder;
    }

    @Override
    public void inject(com.meldalio.oneapp.payment.components.creditcardsettings.CreditCardSettingsActivity activity) {
        injectBase(activity);
        // The payment builder goes through an injector helper before the presenter is made.
        CreditCardSettingsActivityInjector.setPaymentBuilder(activity, payment().paymentBuilder);
        // The presenter gets the analytics helper, the profile repository and the service settings
        // as read from cmsDataManager at this moment: a snapshot, not a provider.
        activity.setPresenter(payment().cardSettingsPresenter(activity, trackingHelper, profileRepository(),
                new com.meldalio.oneapp.cms.data.provider.ServiceSettingsProvider(cmsDataManager).getServiceSettings()));
    }

    @Override
    public void inject(com.meldalio.oneapp.payment.components.creditcardsettings.elements.RemovableTokenizedCardListItemView view) {
        view.stringProvider = languageService;
        // A new DateFormatUtil per view, over the shared language service.
        view.dateFormatter = new DateFormatUtil(languageService);
    }

    /**
     * This screen gets no base members here, only the language service and the payment builder.
     */
    @Override
    public void inject(com.meldalio.oneapp.payment.components.selectdefaultpaymentmethods.SelectDefaultPaymentMethodsActivity fragment) {
        fragment.mLanguageService = languageService;
        fragment.mPaymentBuilder = payment().paymentBuilder;
    }

    @Override
    public void visit(com.meldalio.oneapp.payment.components.paybill.PayBillActivity activity) {
        injectBase(activity);
        // The pay bill screen gets its payment builder through the base payment activity's
        // injector helper.
        BasePaymentActivityMembersInjector.injectPaymentBuilder(activity, payment().paymentBuilder);
    }

    @Override
    public void visit(com.meldalio.oneapp.payment.components.paymentfeedbacksuccess.PaymentFeedbackActivity activity) {
        injectBase(activity);
    }

    public void visit(com.meldalio.oneapp.payment.components.bankpayment.container.BankTransferPaymentActivity activity) {
        injectBase(activity);
        // The bank transfer host and its item fragments read the same payment builder.
        BankTransferActivityInjector.injectPaymentBuilder(activity, payment().paymentBuilder);
    }

    public void inject(com.meldalio.oneapp.payment.components.bankpayment.transfer.BankTransferPaymentItemFragment fragment) {
        BankTransferItemFragmentMembersInjector.injectPaymentBuilder(fragment, payment().paymentBuilder);
        BankTransferItemFragmentMembersInjector.injectLanguageService(fragment, languageService);
        // The item fragment also gets the language service and tracker through the helper.
        BankTransferItemFragmentMembersInjector.injectAnalyticsUtil(fragment, analyticsTracker);
    }

    @Override
    public void injectBillItemView(com.meldalio.oneapp.payment.components.paybill.orderitem.BillItemView view) {
        view.mLanguageService = languageService;
        // Each bill item view gets its own date formatter.
        view.mDateFormatUtil = new DateFormatUtil(languageService);
    }

    @Override
    public void inject(com.meldalio.oneapp.topup.components.selectamount.SelectAmountView view) {
        // The amount view reaches top-up through the payment area's top-up module.
        view.topUpService = payment().topUpModule;
        view.tracker = analyticsTracker;
        // The amount view gets the same session object the client factory was built with.
        view.session = appSession;
    }

    @Override
    public void injectHistoryCardAdapter(com.meldalio.oneapp.topup.components.topuplanding.cards.historycard.HistoryCardAdapter adapter) {
        // History and recurring cards share the one top-up module.
        adapter.mTopUpBuilder = payment().topUpModule;
        adapter.mLanguageService = languageService;
    }

    public void inject(com.meldalio.oneapp.topup.components.topuplanding.cards.recurringcard.RecurringCardAdapter adapter) {
        RecurringCardAdapterInjector.injectMTopUpBuilder(adapter, payment().topUpModule);
        adapter.mLanguageService = languageService;
    }

    public void inject(com.meldalio.oneapp.topup.components.topuplanding.cards.recurringcard.listitems.RecurringCardListItemView view) {
        // A new phone tool per recurring item view.
        RecurringCardListItemViewInjector.injectPhoneNumberTool(view, new PhoneNumberTool(null, authBuilder().authSettingsProvider.getAuthSettings(), () -> analyticsTracker, null));
    }

    @Override
    public void inject(com.meldalio.oneapp.topup.components.historydetails.HistoryDetailsActivity activity) {
        injectBase(activity);
        // The history details screen takes the module directly, not through a builder.
        activity.mTopUpModule = payment().topUpModule;
    }

    @Override
    public void inject(com.meldalio.oneapp.topup.components.topuplanding.cards.enterphonenumbercard.listitems.enterphonenumber.EnterPhoneNumberView view) {
        // The phone number entry view gets the top-up module, a new phone tool and the tracker
        // through its injector helper.
        EnterPhoneNumberView_MembersInjector.injectMTopUpBuilder(view, payment().topUpModule);
        EnterPhoneNumberView_MembersInjector.injectMPhoneNumberTool(view, new PhoneNumberTool(null, authBuilder().authSettingsProvider.getAuthSettings(), () -> analyticsTracker, null));
        EnterPhoneNumberView_MembersInjector.injectMAnalyticsUtil(view, analyticsTracker);
    }

    @Override
    public void visit(com.meldalio.oneapp.payment.components.topuphost.TopUpHostActivity activity) {
        injectBase(activity);
        // The top-up host gets the payment builder and a new phone tool through its helper.
        TopUpHostActivityInjector.setPaymentBuilder(activity, payment().paymentBuilder);
        TopUpHostActivityInjector.setPhoneNumberTool(activity, new PhoneNumberTool(null, authBuilder().authSettingsProvider.getAuthSettings(), () -> analyticsTracker, null));
    }

    // billing
    private BillingBuilder billingBuilder;

    /** The billing area's builder, made once; paying goes to the payment area's pay-bills screen. */
    @Override
    public synchronized BillingBuilder getBillingBuilder() {
        // Built once under the lock. The download state manager is one object shared by the
        // account repository and the builder.
        if (billingBuilder == null) {
            com.meldalio.oneapp.core.utils.DownloadStateManager downloads = new com.meldalio.oneapp.core.utils.DownloadStateManager();
            // The bill repository takes profileRepository as a method reference, so the profile
            // repository is built only when bills need it; payment is likewise reached through a
            // supplier.
            billingBuilder = new BillingBuilder(new BillRepository(apiClientFactory, responseHandler, this::profileRepository),
                    languageService, () -> payment().paymentBuilder,
                    new AccountRepository(application, apiClientFactory, downloads, languageService), downloads);
            // billingProfile is set by a field initializer during construction, so it is already
            // non-null when any call reaches this line.
            billingBuilder.profilePreferences = billingProfile;
            billingBuilder.billingSettings = new BillingSettings();
            billingBuilder.analyticsTracker = analyticsTracker;
            // The home builder, profile service and services data source are method references or
            // lambdas, so those areas are built only on first use.
            billingBuilder.homeBuilder = this::homeBuilder;
            billingBuilder.apiClientFactory = apiClientFactory;
            billingBuilder.profileService = this::profileRepository;
            billingBuilder.servicesDataSource = () -> getServiceBuilder().getRepository().getDataSource();
            // Reading the payment settings builds the payment area if no caller has yet.
            billingBuilder.paymentSettings = payment().paymentSettings;
            // The builder's phone tool is one object kept for the builder's lifetime; the mobile
            // number view below takes this same one.
            billingBuilder.phoneNumberTool = new PhoneNumberTool(null, authBuilder().authSettingsProvider.getAuthSettings(), () -> analyticsTracker, null);
        }
        return billingBuilder;
    }

    @Override
    public void inject(com.meldalio.oneapp.billing.components.subscriptionswidget.SubscriptionsWidgetView view) {
        // Billing widgets and screens all read the same billing builder.
        view.mBillingBuilder = getBillingBuilder();
        view.mLanguageService = languageService;
    }

    public void inject(com.meldalio.oneapp.billing.components.subscriptionbillswidget.SubscriptionBillsListActivity activity) {
        injectBase(activity);
        activity.billingBuilder = getBillingBuilder();
    }

    public void inject(com.meldalio.oneapp.billing.components.businessbilling.BusinessBillingPage page) {
        page.mBuilder = getBillingBuilder();
        page.mLanguageService = languageService;
    }

    @Override
    public void inject(com.meldalio.oneapp.billing.components.billingdeviceswidget.BillingDevicesWidgetView view) {
        view.mBuilder = getBillingBuilder();
        view.mLanguageService = languageService;
    }

    @Override
    public void inject(com.meldalio.oneapp.billing.components.billingdevicelist.BillingDevicesListActivity activity) {
        injectBase(activity);
        activity.mBuilder = getBillingBuilder();
    }

    @Override
    public void inject(com.meldalio.oneapp.billing.components.billingdevicelist.elements.BillingDeviceListItemView view) {
        view.mLanguageService = languageService;
    }

    @Override
    public void inject(com.meldalio.oneapp.billing.components.devicedetails.DeviceDetailsActivity activity) {
        injectBase(activity);
        activity.mBillingBuilder = getBillingBuilder();
        activity.mDateFormatUtil = new DateFormatUtil(languageService);
    }

    @Override
    public void inject(com.meldalio.oneapp.billing.components.EnterIdentification.EnterMobilePhoneNumberActivity activity) {
        injectBase(activity);
        EnterMobilePhoneNumberActivityMembersInjector.injectBillingBuilder(activity, getBillingBuilder());
        EnterMobilePhoneNumberActivityMembersInjector.injectLanguageService(activity, languageService);
    }

    @Override
    public void inject(com.meldalio.oneapp.billing.components.EnterphonenumberView.EnterMobilePhoneNumberView view) {
        view.mLanguageService = languageService;
        // Unlike most views, this one shares the billing builder's phone tool instead of getting a
        // new one.
        view.mPhoneNumberTool = getBillingBuilder().phoneNumberTool;
        view.mAnalyticsUtil = analyticsTracker;
        view.mBillingBuilder = getBillingBuilder();
    }

    @Override
    public void inject(com.meldalio.oneapp.billing.components.barcodebillscanner.BarcodeBillScannerActivity activity) {
        injectBase(activity);
        activity.mBillingBuilder = getBillingBuilder();
    }

    @Override
    public void inject(com.meldalio.oneapp.billing.components.enterbillamount.EnterBillingAmountActivity activity) {
        injectBase(activity);
        EnterBillingAmountActivityInjector.injectBillingBuilder(activity, getBillingBuilder());
    }

    @Override
    public void inject(com.meldalio.oneapp.billing.components.enterbillamountwidget.EnterAmountView view) {
        // The amount entry view takes only the billing builder.
        view.mBillingBuilder = getBillingBuilder();
    }

    public void inject(com.meldalio.oneapp.billing.components.ebillerrorfeedback.EbillErrorFeedbackActivity activity) {
        injectBase(activity);
        activity.mBillingBuilder = getBillingBuilder();
    }

    public void inject(com.meldalio.oneapp.billing.components.subscriptionbillswidget.elements.BillItemView view) {
        view.mLanguageService = languageService;
        view.mDateFormatUtil = new DateFormatUtil(languageService);
    }

    @Override
    public void inject(com.meldalio.oneapp.billing.components.subscriptionswidget.elements.ListItemView view) {
        view.mLanguageService = languageService;
        // The subscription list items share the service builder's phone tool, so reading it builds
        // the service area on first use.
        view.phoneNumberTool = getServiceBuilder().phoneNumberTool;
    }

    /** The customer's profile as the billing screens read it (none stored yet: not verified). */
    private final ProfilePreferences billingProfile = new ProfilePreferences();

    /** The app rating module is not in the tree: its banner is never shown, its screens are not there. */
    private final com.meldalio.oneapp.appratinginterface.IAppRatingBuilder appRatingBuilder =
            new com.meldalio.oneapp.appratinginterface.IAppRatingBuilder() {
                // Both screen requests throw IllegalStateException at once, so a caller that asks
                // for either stops there.
                @Override
                public android.content.Intent provideUserFeedbackScreen(android.content.Context context, boolean isFromSettings) {
                    throw new IllegalStateException("The app rating is not in the build");
                }

                @Override
                public android.content.Intent provideAppRatingScreen(android.content.Context context, boolean isFromSettings) {
                    throw new IllegalStateException("The app rating is not in the build");
                }

                // Null for any context and label, so callers get no banner view.
                @Override
                public android.view.ViewGroup maybeProvideBannerWidget(android.content.Context context, AnalyticsLabel analyticsLabel) {
                    return null;
                }
            };

    public void inject(com.meldalio.oneapp.billing.components.activateebill.ActivateEbillActivity activity) {
        injectBase(activity);
        activity.mBillingBuilder = getBillingBuilder();
    }

    public void inject(com.meldalio.oneapp.billing.components.activateebill.components.notificationformcard.NotificationFormCardView view) {
        view.mBillingBuilder = getBillingBuilder();
        view.mLanguageService = languageService;
    }

    public void inject(com.meldalio.oneapp.billing.components.ebillsuccessfeedback.EbillSuccessFeedbackActivity activity) {
        injectBase(activity);
        activity.mBillingBuilder = getBillingBuilder();
        // The e-bill success screen gets the billing builder and this rating builder, whose screen
        // requests throw.
        activity.mAppRatingBuilder = appRatingBuilder;
    }

    @Override
    public void inject(com.meldalio.oneapp.billing.components.itemizedbill.BillItemsFragment fragment) {
        fragment.mLanguageService = languageService;
        BillItemsInjector.injectBillingBuilder(fragment, getBillingBuilder());
    }

    @Override
    public void inject(com.meldalio.oneapp.billing.components.residentialbilling.ResidentialBillingPage page) {
        page.mBuilder = getBillingBuilder();
        page.mLanguageService = languageService;
    }

    @Override
    public void inject(com.meldalio.oneapp.billing.components.unpaidbillswidget.UnpaidBillsWidget widget) {
        widget.mBuilder = getBillingBuilder();
        // The unpaid bills widget also gets the client factory as environment, the tracker and a
        // new date formatter.
        widget.mEnvironment = apiClientFactory;
        widget.mAnalyticsUtil = analyticsTracker;
        widget.mDateFormatUtil = new DateFormatUtil(languageService);
        widget.mLanguageService = languageService;
    }

    @Override
    public void inject(com.meldalio.oneapp.billing.components.unpaidbilllistitem.UnpaidBillListItem item) {
        item.mBillingBuilder = getBillingBuilder();
    }

    @Override
    public void inject(com.meldalio.oneapp.billing.components.unpaidbilllistitem.InlineNotificationView view) {
        view.mLanguageService = languageService;
    }

    @Override
    public void inject(com.meldalio.oneapp.billing.components.landing.BillingLandingFragment fragment) {
        fragment.mBillingBuilder = getBillingBuilder();
        fragment.mLanguageService = languageService;
    }

    @Override
    public void inject(com.meldalio.oneapp.billing.components.billdetails.elements.DownloadInvoiceView view) {
        view.mAnalyticsUtil = analyticsTracker;
        view.mBillingBuilder = getBillingBuilder();
        view.mLanguageService = languageService;
    }

    @Override
    public void inject(com.meldalio.oneapp.billing.components.billdetails.view.ResidentialBillDetailsActivity activity) {
        injectBase(activity);
        activity.mBillingBuilder = getBillingBuilder();
    }

    @Override
    public void inject(com.meldalio.oneapp.billing.components.billshistory.BillsHistoryActivity activity) {
        injectBase(activity);
        activity.mBuilder = getBillingBuilder();
    }

    @Override
    public void inject(com.meldalio.oneapp.billing.components.billshistory.elements.PaidBillListItemView view) {
        // Paid bill items need only a date formatter.
        view.mDateFormatUtil = new DateFormatUtil(languageService);
    }

    @Override
    public void inject(com.meldalio.oneapp.billing.components.paidbillswidget.PaidBillsWidget widget) {
        widget.mBuilder = getBillingBuilder();
    }

    @Override
    public void inject(com.meldalio.oneapp.billing.components.billingAccountDetail.BillingAccountActivity activity) {
        injectBase(activity);
        activity.mBuilder = getBillingBuilder();
    }

    @Override
    public void inject(com.meldalio.oneapp.billing.components.billingAccountDetail.cardListItem.BillingAccountDetailItemView view) {
        view.mLanguageService = languageService;
    }

    @Override
    public void inject(com.meldalio.oneapp.billing.components.billingAccountDetail.cardListItem.BillingItemView view) {
        view.mLanguageService = languageService;
        view.mDateFormatUtil = new DateFormatUtil(languageService);
    }

    @Override
    public void inject(com.meldalio.oneapp.billing.components.billingAccountDetail.cardListItem.SettledBillingItemView view) {
        view.mBillingBuilder = getBillingBuilder();
    }

    @Override
    public void inject(com.meldalio.oneapp.billing.components.processingbillswidget.ProcessingBillsWidgetView view) {
        view.mBillingBuilder = getBillingBuilder();
        view.mLanguageService = languageService;
    }

    @Override
    public void injectLandingCard(com.meldalio.oneapp.billing.components.ebilllandingcardwidget.EbillLandingCardWidget widget) {
        widget.mBillingBuilder = getBillingBuilder();
    }

    @Override
    public void inject(com.meldalio.oneapp.billing.components.billdocuments.BillDocumentsActivity activity) {
        injectBase(activity);
        activity.mBillingBuilder = getBillingBuilder();
        activity.mLanguageService = languageService;
    }

    @Override
    public void inject(com.meldalio.oneapp.billing.components.billdocuments.elements.BillDocumentCardListItemView view) {
        view.mLanguageService = languageService;
    }

    @Override
    public void inject(com.meldalio.oneapp.billing.components.selectbillingaccount.SelectBillingAccountActivity activity) {
        injectBase(activity);
        activity.mBillingBuilder = getBillingBuilder();
        activity.mLanguageService = languageService;
    }

    @Override
    public void inject(com.meldalio.oneapp.billing.components.billstatisticsgraph.BillStatisticsCardActivity activity) {
        injectBase(activity);
        // The statistics screen's builder slot is spelled mBuider; it takes the billing builder
        // like the others.
        activity.mBuider = getBillingBuilder();
    }

    @Override
    public void inject(com.meldalio.oneapp.billing.components.dashboard.listitems.BillCardView view) {
        view.mBillingBuilder = getBillingBuilder();
        view.mLanguageService = languageService;
    }

    /** The overview's unpaid-bill card, loading the summary when the overview makes it. */
    private DashboardCardBase createBillCard(android.content.Context context) {
        // A new card on each overview build, rendered at once with an empty BillCardModel.
        com.meldalio.oneapp.billing.components.dashboard.listitems.BillCardView card =
                new com.meldalio.oneapp.billing.components.dashboard.listitems.BillCardView(context);
        card.render(new BillCardModel());
        return card;
    }

    // home
    private HomeComponents homeComponents;

    /** The home area's objects, made on first use. */
    public synchronized HomeComponents home() {
        // Built once under the lock. Its constructor receives the sign-in builder's session
        // manager, so the first home() call also builds the sign-in builder.
        if (homeComponents == null) {
            homeComponents = new HomeComponents(application, apiClientFactory, responseHandler, cmsDataManager, languageService,
                    analyticsTracker, authBuilder().sessionManager, deepLinkManager, gson, globalSettingsProvider,
                    new com.meldalio.oneapp.cms.data.provider.ServiceSettingsProvider(cmsDataManager),
                    () -> contextualHelpSheetFactory, this::getBillingBuilder, this::getSettingBuilder,
                    AppComponentImpl::notInBuild);
            // These links are method references or lambdas, so the help, service and top-up areas
            // are built only when the navigator first uses them.
            homeComponents.homeNavigator.helpAndSupportBuilderLazy = this::helpBuilder;
            homeComponents.homeNavigator.serviceNavigatorLazy = this::getServiceBuilder;
            homeComponents.homeNavigator.topUpScreensLazy = () -> payment().topUpModule;
            // Cards are added only inside the null check, so each appears once. The overview's
            // order is the router card, the service card and the bill card, followed by the four
            // banner slots.
            homeComponents.homeNavigator.dashboardCards.add(homeGatewayCard());
            homeComponents.homeNavigator.dashboardCards.add(this::createServiceCard);
            homeComponents.homeNavigator.dashboardCards.add(this::createBillCard);
            // The campaign slots: the offer and banner campaigns, the tile carousels, then the rest.
            final BannerBuilder banners = homeComponents.bannerBuilder;
            // Each banner result is cast to DashboardCardBase, so the banner builder must return a
            // view of that type or creating the card throws.
            homeComponents.homeNavigator.dashboardCards.add(context -> (DashboardCardBase) banners.provideMagentaOffersChild(context));
            homeComponents.homeNavigator.dashboardCards.add(context -> (DashboardCardBase) banners.providePrimaryChild(context));
            homeComponents.homeNavigator.dashboardCards.add(context -> (DashboardCardBase) banners.provideSecondaryChild(context));
            homeComponents.homeNavigator.dashboardCards.add(context -> (DashboardCardBase) banners.provideTertiaryChild(context));
        }
        return homeComponents;
    }

    @Override
    public void inject(com.meldalio.oneapp.home.components.home.HomeActivity activity) {
        injectBase(activity);
        HomeActivityInjector.injectGlobalSettingProvider(activity, globalSettingsProvider);
        HomeActivityInjector.injectGson(activity, gson);
        HomeActivityInjector.injectEnvironment(activity, apiClientFactory);
        // The home screen gets the global settings, Gson, the client factory and the home
        // navigator through its injector helper.
        HomeActivityInjector.injectHomeBuilder(activity, home().homeNavigator);
    }

    @Override
    public HomeBuilder homeBuilder() {
        // Building the home area on first call, then returning its navigator.
        return home().homeNavigator;
    }

    @Override
    public boolean isSignedIn() {
        // Builds the sign-in builder if needed, then reports whether the shared session is active.
        return authBuilder().sessionManager.isActive();
    }

    /** The signed-in user, as the campaigns ask for it: the session of the sign-in. */
    @Override
    public BundleFuture getBundleFuture() {
        // The session manager itself serves as the campaigns' bundle future.
        return authBuilder().sessionManager;
    }

    private MenuBuilder menuBuilder;

    /** The slide menu's builder, made on first use. */
    private synchronized MenuBuilder menuBuilder() {
        if (menuBuilder == null) {
            // The menu is filled in a local and stored in the field only at the end, so the field
            // never holds a partly filled builder; the home area is built first.
            HomeComponents home = home();
            MenuBuilder menu = new MenuBuilder();
            menu.itemsSource = new com.meldalio.oneapp.cms.data.provider.MenuSettingsProvider(cmsDataManager);
            menu.itemsConfig = new com.meldalio.oneapp.cms.data.provider.SeamlessConnectivitySettingsProvider(cmsDataManager);
            // The same seamless connectivity settings provider serves as both the items config and
            // the feature source.
            menu.featureSource = menu.itemsConfig;
            menu.sessionSource = authBuilder().sessionManager;
            // Reading the setting builder here builds the settings area, and with it the service
            // area, on the first menu call.
            menu.settingsSource = getSettingBuilder();
            // The CMS configuration holds no help and support module in this build.
            menu.helpAndSupportSettingsProvider = () -> null;
            menu.homeGatewaySettingsProvider = homeGatewayCmsSettings();
            menu.loyaltySettingsProvider = new com.meldalio.oneapp.cms.data.provider.LoyaltySettingsProvider(cmsDataManager);
            // The home area's menu data manager, event emitter and navigator feed the menu, so the
            // menu and home read the same objects.
            menu.statusSource = home.menuDataManager;
            menu.contentSource = languageService;
            menu.navigationSource = home.menuEventEmitter;
            menu.configSource = apiClientFactory;
            menu.connectionSource = globalSettingsProvider;
            menu.actionSource = home.homeNavigator;
            menuBuilder = menu;
        }
        return menuBuilder;
    }

    @Override
    public void injectFragment(com.meldalio.oneapp.menu.components.slidemenu.SlideMenuFragment fragment) {
        fragment.mMenuBuilder = menuBuilder();
        // The cast requires the tracker to be an AnalyticsUtil.
        fragment.mAnalyticsUtil = (AnalyticsUtil) analyticsTracker;
        fragment.mLanguageService = languageService;
    }

    @Override
    public void injectItemView(com.meldalio.oneapp.menu.components.slidemenu.SlideMenuItemView view) {
        view.mLanguageService = languageService;
    }

    // service
    private ServiceBuilder serviceBuilder;

    /** The service area's builder, with its repository of the service requests; made on first use. */
    public synchronized ServiceBuilder getServiceBuilder() {
        // Built once under the lock from an AddonsRepository and the language service; the home
        // area is built next, since its navigator and event emitter are needed.
        if (serviceBuilder == null) {
            serviceBuilder = new ServiceBuilder(new AddonsRepository(apiClientFactory, responseHandler), languageService);
            serviceBuilder.homeBuilder = home().homeNavigator;
            serviceBuilder.menuEventEmitter = home().menuEventEmitter;
            // The services tab's: the add-service flow is the sign-in that discovers services.
            serviceBuilder.addServiceFlow = new ConsentRouterFactory() {
                // Both intents are the connect-service login screen; the launch intent is the
                // plain one returned again.
                @Override
                public android.content.Intent createIntent(android.content.Context context) {
                    return AuthScreens.connectServiceLogin(context);
                }

                @Override
                public android.content.Intent createLaunchIntent(android.content.Context context) {
                    return createIntent(context);
                }
            };
            serviceBuilder.deepLinkManager = deepLinkManager;
            // The redirect state is the home navigator's own navigator object.
            serviceBuilder.redirectState = home().homeNavigator.navigator;
            serviceBuilder.loadableStates = new PaymentSettings();
            // Set once when the builder is made; several views and pages read this phone tool
            // instead of making their own.
            serviceBuilder.phoneNumberTool = new PhoneNumberTool(null, authBuilder().authSettingsProvider.getAuthSettings(), () -> analyticsTracker, null);
            // The asset service wraps a new key store manager over the Application.
            serviceBuilder.assetService = new AssetService(new KeyStoreManager(application));
            // A service settings provider over cmsDataManager; the disconnect screen later
            // replaces it with a new one of the same kind.
            serviceBuilder.configProvider = new com.meldalio.oneapp.cms.data.provider.ServiceSettingsProvider(cmsDataManager);
        }
        return serviceBuilder;
    }


    // service: the static content card
    @Override
    public void visitPage(com.meldalio.oneapp.service.elements.StaticContentCard.StaticContentCardListItemView view) {
        // Content cards and value-added rows are views, so they get only the language service (and
        // the rows the tracker).
        view.mLanguageService = languageService;
    }

    // smaller: the service hub's value-added rows
    @Override
    public void visitWidget(com.meldalio.oneapp.service.elements.VasOptionItemView view) {
        view.mLanguageService = languageService;
        view.mAnalyticsUtil = analyticsTracker;
    }

    // service: the services tab and its page
    @Override
    public void visitScreen(com.meldalio.oneapp.service.components.landing.ServiceLandingFragment fragment) {
        // The services tab gets the shared service builder.
        fragment.mBuilder = getServiceBuilder();
    }

    @Override
    public void visit(com.meldalio.oneapp.service.components.landing.ServicesListPage page) {
        ServicesPageInjector.injectLanguageService(page, languageService);
        // The page shares the service builder's phone tool and the home area's menu event emitter.
        ServicesPageInjector.injectPhoneNumberTool(page, getServiceBuilder().phoneNumberTool);
        ServicesPageInjector.injectAnalyticUtil(page, analyticsTracker);
        ServicesPageInjector.injectMenuEventEmitter(page, home().menuEventEmitter);
    }

    @Override
    public void visitScreen(com.meldalio.oneapp.service.components.manageservice.tariffCancelOrder.success.TariffCancelOrderSuccessActivity activity) {
        injectBase(activity);
        activity.mBuilder = getServiceBuilder();
    }

    @Override
    public void visitItem(com.meldalio.oneapp.service.components.manageservice.subscriptionstatuschangesuccess.SubscriptionStatusChangeSuccessActivity activity) {
        injectBase(activity);
        activity.mBuilder = getServiceBuilder();
    }

    // smaller: the call barrings, opened for a result as the hub opens its value-added settings
    @Override
    public void inject(com.meldalio.oneapp.service.components.manageservice.components.managebarrings.ManageBarringsActivity activity) {
        injectBase(activity);
        ActivityComponent component = smallerActivityComponent();
        // The router is added to the shared component once; the value-added setting screens reach
        // the same router through vasActivityComponent.
        if (component.router == null) {
            component.router = new BaseRouter(application);
        }
        activity.mServiceBuilder = component;
    }

    // smaller
    @Override
    public void injectDisconnectBundleError(com.meldalio.oneapp.service.components.serviceslists.disconnectbundleerror.DisconnectBundleErrorActivity activity) {
        injectBase(activity);
        // The bundle error screen gets the service builder through its injector helper.
        DisconnectBundleErrorActivityInjector.injectServiceBuilder(activity, getServiceBuilder());
    }

    // service: the reconnection's success screen
    @Override
    public void visit(com.meldalio.oneapp.service.components.manageservice.reconnectservice.success.SelfReconnectSuccessActivity activity) {
        injectBase(activity);
        activity.mBuilder = getServiceBuilder();
    }

    // service: the tariff change's detail screen (its plan selection) and summary
    @Override
    public void visitPage(com.meldalio.oneapp.service.components.tariffchangeDetail.TariffChangeDetailActivity activity) {
        injectBase(activity);
        ServiceBuilder builder = getServiceBuilder();
        // These assignments change the shared service builder, so the setting builder link and the
        // tracker stay set for every later holder of it.
        builder.settingBuilder = this::settingBuilder;
        builder.analyticsService = analyticsTracker;
        activity.mServiceBuilder = builder;
    }

    @Override
    public void visitScreen(com.meldalio.oneapp.service.components.tariffchangesummary.TariffChangeSummaryActivity activity) {
        injectBase(activity);
        TariffChangeSummaryActivityMembersInjector.injectBuilder(activity, getServiceBuilder());
    }

    // service: the pending tariff change to confirm
    @Override
    public void visit(com.meldalio.oneapp.service.components.tariffconfirmpending.TariffConfirmPendingActivity activity) {
        injectBase(activity);
        ServiceBuilder builder = getServiceBuilder();
        builder.analyticsService = analyticsTracker;
        // Also set on the shared builder. The chat session and live chat builder are suppliers,
        // read only when the pending-change screen uses them, while the help settings supplier
        // makes a new provider on each get.
        builder.chatSession = this::chatSession;
        builder.helpSettings = () -> new com.meldalio.oneapp.cms.data.provider.HelpAndSupportSettingsProvider(cmsDataManager);
        builder.chatLauncher = () -> liveChat().builder;
        // The builder is handed over only after those slots are set.
        ConfirmPendingInjector.injectServiceBuilder(activity, builder);
    }

    // service: the confirmed pending tariff change
    @Override
    public void visitPage(com.meldalio.oneapp.service.components.tariffconfirmsuccess.TariffConfirmPendingSuccessActivity activity) {
        injectBase(activity);
        // The success screen gets the shared builder as it stands, with any slots earlier screens
        // set.
        ConfirmPendingSuccessInjector.injectServiceBuilder(activity, getServiceBuilder());
    }

    @Override
    public void visit(com.meldalio.oneapp.service.elements.TariffConfirmSuccessHeaderListItemView view) {
        view.mLanguageService = languageService;
    }

    @Override
    public void visitPage(com.meldalio.oneapp.service.elements.TariffConfirmSuccessCompletedListItemView view) {
        view.mLanguageService = languageService;
    }

    // service: the base injection of the add-on screens (ServiceComponent's inject methods set their own fields)
    public void injectServiceScreen(BaseActivity<?> activity) {
        // Only the base members; each add-on screen's own inject method sets the rest.
        injectBase(activity);
    }

    /** The add-on activation's loyalty points balance and loyalty settings (service). */
    public LoyaltyRepository serviceLoyaltyRepository() {
        // A new repository on every call.
        return new LoyaltyRepository(apiClientFactory, responseHandler);
    }

    public com.meldalio.oneapp.loyaltyinterface.cms.ILoyaltyCmsSettingsProvider serviceLoyaltySettings() {
        // A new provider over cmsDataManager on every call; the loyalty dashboard calls it twice
        // per injection.
        return new com.meldalio.oneapp.cms.data.provider.LoyaltySettingsProvider(cmsDataManager);
    }

    // service: the add-on category screen
    @Override
    public void inject(com.meldalio.oneapp.service.components.addon.categoryaddon.CategoryAddonActivity activity) {
        injectBase(activity);
        ServiceBuilder builder = getServiceBuilder();
        // The builder's own repository fills both the service and profile repository slots; like
        // the other slots set here, they stay set on the shared builder.
        builder.serviceRepository = builder.getRepository();
        builder.profileRepository = builder.getRepository();
        builder.analyticsService = analyticsTracker;
        // New settings and loyalty providers over cmsDataManager replace the builder's app and CMS
        // config slots on each injection.
        builder.appConfig = new com.meldalio.oneapp.cms.data.provider.ServiceSettingsProvider(cmsDataManager);
        builder.cmsConfig = new com.meldalio.oneapp.cms.data.provider.LoyaltySettingsProvider(cmsDataManager);
        activity.mServiceBuilder = builder;
    }

    // service: the service detail hub (its cipher tool stays null: the native keys are not read)
    // and its plan information
    @Override
    public void visitPage(com.meldalio.oneapp.service.components.manageservice.ManageServiceActivity activity) {
        injectBase(activity);
        activity.mServiceBuilder = getServiceBuilder();
        activity.mDateFormatUtil = new DateFormatUtil(languageService);
        // A new asset service and a new phone tool per hub screen; the service builder's own asset
        // service is not reused here.
        activity.mHashTool = new AssetService(new KeyStoreManager(application));
        activity.mPhoneNumberTool = new PhoneNumberTool(null, authBuilder().authSettingsProvider.getAuthSettings(), () -> analyticsTracker, null);
    }

    @Override
    public void visitPage(com.meldalio.oneapp.service.components.manageservice.components.planinformation.PlanInfoView view) {
        view.mServiceBuilder = getServiceBuilder();
        view.mLanguageService = languageService;
        view.mDateFormatUtil = new DateFormatUtil(languageService);
        view.mAnalyticsUtil = analyticsTracker;
        // A new download state manager per plan view, not the one the billing area shares.
        view.mDownloadStateManager = new com.meldalio.oneapp.core.utils.DownloadStateManager();
    }

    // service: the dashboard's service card
    private ActivityComponent serviceActivityComponent;
    /**
     * One view pool shared by the primary service card and the package list items.
     */
    private final ServiceViewPool serviceViewPool = new ServiceViewPool();

    /**
     * Built once under the lock; the smaller, call list and value-added screens all extend this
     * one object.
     */
    private synchronized ActivityComponent serviceActivityComponent() {
        if (serviceActivityComponent == null) {
            // Shares the service builder's repository, delivers results on the Android main
            // thread, and sends errors to Logger.error.
            serviceActivityComponent = new ActivityComponent(getServiceBuilder().getRepository(),
                    io.reactivex.android.schedulers.AndroidSchedulers.mainThread(), Logger::error);
        }
        return serviceActivityComponent;
    }

    /** The overview's card of the profile's services, read anew each time the overview makes it. */
    private DashboardCardBase createServiceCard(android.content.Context context) {
        com.meldalio.oneapp.service.components.dashboard.primaryservice.listitems.primaryservicecard.PrimaryServiceCardView card =
                new com.meldalio.oneapp.service.components.dashboard.primaryservice.listitems.primaryservicecard.PrimaryServiceCardView(context);
        // A new card each time, bound at creation with Params(true).
        card.bindData(new PrimaryServiceData.Params(true));
        return card;
    }

    @Override
    public void inject(com.meldalio.oneapp.service.components.dashboard.primaryservice.listitems.primaryservicecard.PrimaryServiceCardView view) {
        // The card's service builder is the shared activity component, not the service area
        // builder.
        view.mServiceBuilder = serviceActivityComponent();
        view.mLanguageService = languageService;
        view.mServiceViewPool = serviceViewPool;
    }

    @Override
    public void inject(com.meldalio.oneapp.service.components.dashboard.secondaryservice.listitems.servicepackage.ServicePackageListItemView view) {
        // Package list items take only the shared view pool.
        view.mServiceViewPool = serviceViewPool;
    }

    @Override
    public void visit(com.meldalio.oneapp.service.components.dashboard.primaryservice.listitems.primaryservice.PrimaryServiceListItemView view) {
        // The repository and the builder come from the same service builder.
        view.mRepository = getServiceBuilder().getRepository();
        view.mServiceBuilder = getServiceBuilder();
    }

    // smaller
    @Override
    public void inject(com.meldalio.oneapp.service.components.profilevalidate.ProfileValidateActivity activity) {
        injectBase(activity);
        // The profile validation screen gets the shared activity component, filled with tracker
        // and data service.
        activity.mServiceBuilder = smallerActivityComponent();
    }

    /**
     * The service area's screen objects, with the analytics tracker that the smaller screens report
     * to, their service requests and the scheduler of their results.
     */
    private ActivityComponent smallerActivityComponent() {
        ActivityComponent component = serviceActivityComponent();
        // Each check fills a field once on the shared component; later calls find it set and only
        // return the component.
        if (component.analytics == null) {
            component.analytics = analyticsTracker;
        }
        if (component.dataService == null) {
            // The data service wraps the component's own service API.
            component.dataService = new SmallerServiceRepository(component.serviceApi);
            // The scheduler provider is the component's own scheduler, the main thread one it was
            // built with.
            component.schedulerProvider = component.scheduler;
        }
        return component;
    }

    @Override
    public void inject(com.meldalio.oneapp.service.components.disconnectservices.DisconnectServicesActivity activity) {
        injectBase(activity);
        // Like the add-on screen, this sets slots on the shared builder: its repository and a new
        // settings provider replace the earlier ones.
        ServiceBuilder builder = getServiceBuilder();
        builder.serviceRepository = builder.getRepository();
        builder.configProvider = new com.meldalio.oneapp.cms.data.provider.ServiceSettingsProvider(cmsDataManager);
        activity.mBuilder = builder;
    }

    @Override
    public void inject(com.meldalio.oneapp.service.components.disconnectservicescard.DisconnectServicesWidget widget) {
        widget.mBuilder = getServiceBuilder();
        widget.mLanguageService = languageService;
    }

    @Override
    public void inject(com.meldalio.oneapp.service.components.tvchangepin.TvChangePinActivity activity) {
        injectBase(activity);
        // The TV PIN screen shares the activity component with the other smaller screens.
        activity.mBuilder = smallerActivityComponent();
    }

    // rename: a service's new name, its requests on the io scheduler
    @Override
    public void inject(com.meldalio.oneapp.service.components.serviceslists.renameservice.RenameServiceActivity activity) {
        injectBase(activity);
        // Unlike the shared component, the rename screen gets its own ActivityComponent per
        // injection, running requests on the io scheduler, with the main thread kept separately.
        ActivityComponent component = new ActivityComponent(getServiceBuilder().getRepository(), io.reactivex.schedulers.Schedulers.io(), Logger::error);
        component.resources = languageService;
        component.mainThread = io.reactivex.android.schedulers.AndroidSchedulers.mainThread();
        component.serviceModule = new com.meldalio.oneapp.cms.data.provider.ServiceSettingsProvider(cmsDataManager);
        component.analytics = analyticsTracker;
        activity.mBuilder = component;
    }

    @Override
    public void inject(com.meldalio.oneapp.service.components.pukcoderetrieval.PukCodeRetrievalActivity activity) {
        injectBase(activity);
        activity.mBuilder = smallerActivityComponent();
        // A new phone tool per PUK screen, next to the shared activity component.
        activity.mPhoneNumberTool = new PhoneNumberTool(null, authBuilder().authSettingsProvider.getAuthSettings(), () -> analyticsTracker, null);
    }

    @Override
    public void inject(com.meldalio.oneapp.eshop.components.webshop.EShopActivity activity) {
        injectBase(activity);
        // A new e-shop builder per screen, over a new model stream of the service repository.
        activity.mBuilder = new EshopBuilder(new ServiceModelStream(getServiceBuilder().getRepository()));
    }

    // help
    @Override
    public void inject(com.meldalio.oneapp.helpandsupport.components.supportformsubmitsuccess.SupportFormSubmitSuccessActivity activity) {
        injectBase(activity);
        // Both the builder and its router are made per activity, the router for this activity.
        activity.mBuilder = new SupportFormSubmitSuccessBuilder(languageService, new SupportFormSubmitSuccessRouter(activity));
    }

    private TicketDetailFragmentFactory helpBuilder;

    /** The help and support area's builder: the help API, services and profile, CMS settings; made on first use. */
    private synchronized TicketDetailFragmentFactory helpBuilder() {
        // Filled in a local and stored in the field only at the end, under the lock.
        if (helpBuilder == null) {
            TicketDetailFragmentFactory builder = new TicketDetailFragmentFactory();
            builder.apiService = apiClientFactory;
            builder.cache = responseHandler;
            // Reading the session manager builds the sign-in builder, and reading the repository
            // builds the service area, on the first call.
            builder.userManager = authBuilder().sessionManager;
            builder.serviceManager = getServiceBuilder().getRepository();
            // One repository serves as both the service and profile manager.
            builder.profileManager = builder.serviceManager;
            builder.analyticsManager = analyticsTracker;
            builder.settingsProvider = new com.meldalio.oneapp.cms.data.provider.HelpAndSupportSettingsProvider(cmsDataManager);
            // The help area posts to the shared event bus.
            builder.eventBus = coreEventBus;
            helpBuilder = builder;
        }
        return helpBuilder;
    }

    @Override
    public void inject(com.meldalio.oneapp.helpandsupport.components.SupportTicketList.SupportTicketListActivity activity) {
        injectBase(activity);
        activity.mBuilder = helpBuilder();
    }

    private ChatSession chatSession;

    /** The live chat session of the REST + CometD chat that the CMS configures, for the signed-in user; made on first use. */
    public synchronized ChatSession chatSession() {
        // Trace: with no help settings, or settings without a live chat section, liveChat is null
        // and OAChatSession is built. A section whose details object is present but disabled also
        // gives OAChatSession. Only present and enabled details select the other class. The chosen
        // session is kept for the app's life, so later CMS changes do not switch it.
        if (chatSession == null) {
            // The user id and access token are read from the session manager through method
            // references, so each request gets their values at that time.
            final SessionManager session = authBuilder().sessionManager;
            com.meldalio.oneapp.cms.data.provider.HelpAndSupportSettingsProvider settings = new com.meldalio.oneapp.cms.data.provider.HelpAndSupportSettingsProvider(cmsDataManager);
            // The help settings getter is called twice, once for the null check and once to read
            // the live chat.
            com.meldalio.oneapp.cmsinterface.chat.ILiveChat liveChat = settings.getHelpAndSupportSettings() == null ? null : settings.getHelpAndSupportSettings().getLiveChat();
            // The chat that the CMS's liveChat section names: its Genesys chat when enabled, else the Avaya chat.
            chatSession = liveChat != null && liveChat.genesysChatDetails() != null && liveChat.genesysChatDetails().isEnabled()
                    ? new GenesysChatSession(application, liveChat.genesysChatDetails(), gson, session::getUserId)
                    : new OAChatSession(application, settings, gson, session::getUserId, session::getAccessToken);
        }
        return chatSession;
    }

    @Override
    public void inject(com.meldalio.oneapp.helpandsupport.components.content.view.HelpAndSupportLandingFragment fragment) {
        fragment.mBuilder = helpBuilder();
        // The landing fragment's live chat service is the chat module's tracker, so reading it
        // builds the chat module.
        fragment.mLiveChatService = liveChat().tracker;
    }

    private LiveChatModule liveChat;

    /** The live chat's builder and what it hands on (LiveChatComponent); made on first use. */
    private synchronized LiveChatModule liveChat() {
        if (liveChat == null) {
            // Built once. It takes the shared objects plus suppliers for the home builder and chat
            // session, so neither is built here, and a launcher route from screenIntents.
            liveChat = new LiveChatModule(application, new com.meldalio.oneapp.cms.data.provider.HelpAndSupportSettingsProvider(cmsDataManager),
                    languageService, apiClientFactory, responseHandler, gson, bundleService, featureManager, analyticsTracker,
                    profileRepository(), new ServiceModelStream(getServiceBuilder().getRepository()), this::homeBuilder,
                    screenIntents(LauncherActivity.class.getName(), null), this::chatSession,
                    new PhoneNumberTool(null, authBuilder().authSettingsProvider.getAuthSettings(), () -> analyticsTracker, null));
        }
        return liveChat;
    }

    /**
     * One Navigator, given as session variables to every web chat fragment, so they share it.
     */
    private final Navigator chatSessionVariables = new Navigator();

    @Override
    public void injectEvdeDexChatWrapper(com.meldalio.oneapp.livechat.components.livechat.livepersonchat.livepersonchatwrapper.EvdeDexChatWrapperActivity activity) {
        injectBase(activity);
        // Both chat wrappers and fragments read the same chat builder from the module.
        EvdeDexChatWrapperActivityMembersInjector.injectLiveChatBuilder(activity, liveChat().builder);
        EvdeDexChatWrapperActivityMembersInjector.injectAnalyticsUtil(activity, analyticsTracker);
        EvdeDexChatWrapperActivityMembersInjector.injectLiveChatService(activity, liveChat().tracker);
    }

    @Override
    public void injectOAChatWrapper(com.meldalio.oneapp.livechat.components.livechat.oachat.oachatwrapper.OAChatWrapperActivity activity) {
        injectBase(activity);
        OAChatWrapperActivityMembersInjector.injectLiveChatBuilder(activity, liveChat().builder);
    }

    @Override
    public void injectOAChatFragment(com.meldalio.oneapp.livechat.components.livechat.oachat.OAChatFragment fragment) {
        OAChatFragmentMembersInjector.injectLiveChatBuilder(fragment, liveChat().builder);
        OAChatFragmentMembersInjector.injectCoreDataManager(fragment, coreDataManager);
        OAChatFragmentMembersInjector.injectAlertManager(fragment, alertManager);
        // The chat fragment also gets the chat session, which is built on this first request if
        // needed.
        OAChatFragmentMembersInjector.injectOAChatManager(fragment, chatSession());
    }

    @Override
    public void injectEvdeDexChat(com.meldalio.oneapp.livechat.components.livechat.livepersonchat.EvdeDexChatFragment fragment) {
        EvdeDexChatFragmentMembersInjector.injectLiveChatBuilder(fragment, liveChat().builder);
        EvdeDexChatFragmentMembersInjector.injectAnalyticsUtil(fragment, analyticsTracker);
        EvdeDexChatFragmentMembersInjector.injectLiveChatService(fragment, liveChat().tracker);
    }

    @Override
    public void injectWebChatFragment(com.meldalio.oneapp.livechat.components.webchat.WebChatFragment fragment) {
        fragment.mLanguageService = languageService;
        WebChatFragmentMembersInjector.injectBuilder(fragment, liveChat().builder);
        WebChatFragmentMembersInjector.injectSessionVariables(fragment, chatSessionVariables);
        WebChatFragmentMembersInjector.injectAnalyticsUtil(fragment, analyticsTracker);
        // The web chat fragment gets the shared Gson and the shared session variables.
        WebChatFragmentMembersInjector.injectGson(fragment, gson);
    }

    @Override
    public void injectPagerView(com.meldalio.oneapp.livechat.components.imageviewer.pagerview.PagerViewFragment fragment) {
        PagerViewFragmentMembersInjector.injectLiveChatBuilder(fragment, liveChat().builder);
        PagerViewFragmentMembersInjector.injectAlertManager(fragment, alertManager);
    }

    @Override
    public void injectImageViewer(com.meldalio.oneapp.livechat.components.imageviewer.ImageViewerActivity activity) {
        injectBase(activity);
        ImageViewerMembersInjector.injectLiveChatBuilder(activity, liveChat().builder);
    }

    public void inject(com.meldalio.oneapp.livechat.components.livechat.genesyschat.fragment.ChatFragment fragment) {
        // This fragment takes the chat builder directly, not through an injector helper.
        fragment.mLiveChatBuilder = liveChat().builder;
    }

    @Override
    public void injectLiveChatWidget(com.meldalio.oneapp.livechat.components.livechatwidget.LiveChatWidget widget) {
        LiveChatWidgetMembersInjector.injectBuilder(widget, liveChat().builder);
        LiveChatWidgetMembersInjector.injectAnalyticsUtil(widget, analyticsTracker);
        LiveChatWidgetMembersInjector.injectLiveChatService(widget, liveChat().tracker);
        // The widget also gets the client factory as environment.
        LiveChatWidgetMembersInjector.injectIEnvironment(widget, apiClientFactory);
    }

    @Override
    public com.meldalio.oneapp.livechat.components.livechat.livepersonchat.livepersoneventsreceiver.EvdeDexEventsReceiver getEventsReceiver() {
        // These accessors build the chat module if needed and return its parts, the same objects
        // on every call.
        return liveChat().eventsReceiver;
    }

    @Override
    public ChatPreferences getChatConfig() {
        return liveChat().chatPreferences;
    }

    @Override
    public NotificationHelper getChatSettingsView() {
        return liveChat().notificationHelper;
    }

    @Override
    public void inject(com.meldalio.oneapp.helpandsupport.components.supportform.SupportFormFragment fragment) {
        fragment.mBuilder = helpBuilder();
        fragment.mLanguageService = languageService;
        fragment.mPhoneNumberTool = new PhoneNumberTool(null, authBuilder().authSettingsProvider.getAuthSettings(), () -> analyticsTracker, null);
        fragment.mDateFormatUtil = new DateFormatUtil(languageService);
    }

    @Override
    public void inject(com.meldalio.oneapp.helpandsupport.components.supportform.SupportFormActivity activity) {
        injectBase(activity);
        activity.mBuilder = helpBuilder();
        activity.mPhoneNumberTool = new PhoneNumberTool(null, authBuilder().authSettingsProvider.getAuthSettings(), () -> analyticsTracker, null);
    }

    @Override
    public void inject(com.meldalio.oneapp.helpandsupport.components.servicelisthost.ServiceListHostActivity activity) {
        injectBase(activity);
        activity.mHelpAndSupportBuilder = helpBuilder();
    }

    public void inject(com.meldalio.oneapp.helpandsupport.components.SupportTicketDetail.SupportTicketDetailActivity activity) {
        injectBase(activity);
        activity.mBuilder = helpBuilder();
    }

    public void inject(com.meldalio.oneapp.helpandsupport.components.SupportTicketDetail.editContact.EditContactFragment fragment) {
        EditContactFragmentInjector.injectMAlertManager(fragment, alertManager);
        EditContactFragmentInjector.injectMLanguageService(fragment, languageService);
        EditContactFragmentInjector.injectMPhoneNumberTool(fragment, new PhoneNumberTool(null, authBuilder().authSettingsProvider.getAuthSettings(), () -> analyticsTracker, null));
        EditContactFragmentInjector.injectMBuilder(fragment, helpBuilder());
    }

    public void inject(com.meldalio.oneapp.helpandsupport.components.SupportTicketDetail.notificationChannel.NotificationChannelFragment fragment) {
        NotificationChannelFragmentInjector.injectMAlertManager(fragment, alertManager);
        NotificationChannelFragmentInjector.injectMLanguageService(fragment, languageService);
        NotificationChannelFragmentInjector.injectMPhoneNumberTool(fragment, new PhoneNumberTool(null, authBuilder().authSettingsProvider.getAuthSettings(), () -> analyticsTracker, null));
        NotificationChannelFragmentInjector.injectMBuilder(fragment, helpBuilder());
    }

    public void inject(com.meldalio.oneapp.helpandsupport.components.TicketCloseSuccess.TicketCloseSuccessActivity activity) {
        injectBase(activity);
        TicketCloseSuccessInjector.injectBuilder(activity, helpBuilder());
    }

    // sdk
    private SeamlessConnectivityData seamlessConnectivityData;

    private synchronized SeamlessConnectivityData seamlessConnectivityData() {
        // Built once; the seamless connectivity analytics, activity, graph and worker factory all
        // share this one data object.
        if (seamlessConnectivityData == null) {
            seamlessConnectivityData = new SeamlessConnectivityData();
        }
        return seamlessConnectivityData;
    }

    @Override
    public void injectAnalytics(com.meldalio.oneapp.seamlessconnectivity.data.SeamlessConnectivityAnalytics analytics) {
        // The cast requires the tracker to be an AnalyticsUtil, like the other casts in this area.
        analytics.mAnalyticsUtil = (AnalyticsUtil) analyticsTracker;
        analytics.mSeamlessConnectivityData = seamlessConnectivityData();
    }

    @Override
    public SeamlessConnectivityDeepLinkHelper getDeepLinkHelper() {
        // A new helper on each call.
        return new SeamlessConnectivityDeepLinkHelper();
    }

    private SeamlessConnectivityGraph seamlessConnectivity;

    private synchronized SeamlessConnectivityGraph seamlessConnectivity() {
        if (seamlessConnectivity == null) {
            // Built once with the shared session manager, a new loyalty repository and model
            // stream, the tracker cast to AnalyticsUtil, and an error handler over cmsDataManager.
            seamlessConnectivity = new SeamlessConnectivityGraph(application, languageService,
                    new com.meldalio.oneapp.cms.data.provider.SeamlessConnectivitySettingsProvider(cmsDataManager),
                    authBuilder().sessionManager, new LoyaltyRepository(apiClientFactory, responseHandler),
                    new ServiceModelStream(getServiceBuilder().getRepository()), (AnalyticsUtil) analyticsTracker,
                    new ErrorHandler(cmsDataManager), seamlessConnectivityData());
        }
        return seamlessConnectivity;
    }

    public SeamlessConnectivityBuilder seamlessConnectivityBuilder() {
        // Builds the graph on first call and returns its builder, the same object each time.
        return seamlessConnectivity().builder;
    }

    @Override
    public ConnectivityServiceInterface connectivityService() {
        // The graph makes the service interface; whether it is new per call depends on
        // serviceInterface().
        return seamlessConnectivity().serviceInterface();
    }

    @Override
    public void injectWidget(com.meldalio.oneapp.seamlessconnectivity.components.manageseamlessconnectivitywidget.ManageSeamlessConnectivityWidget widget) {
        widget.mSeamlessConnectivityBuilder = seamlessConnectivityBuilder();
        // The widget's analytics object is the builder's own, so it is the same across widgets and
        // the activity.
        widget.mSeamlessConnectivityAnalytics = seamlessConnectivityBuilder().analytics;
        widget.mAnalyticsUtil = (AnalyticsUtil) analyticsTracker;
    }

    @Override
    public void injectActivity(com.meldalio.oneapp.seamlessconnectivity.components.manageseamlessconnectivity.SeamlessConnectivityActivity activity) {
        injectBase(activity);
        activity.mSeamlessConnectivityBuilder = seamlessConnectivityBuilder();
        activity.mSeamlessConnectivityData = seamlessConnectivityData();
        activity.mSeamlessConnectivityAnalytics = seamlessConnectivityBuilder().analytics;
        activity.mAnalyticsUtil = (AnalyticsUtil) analyticsTracker;
        // A new permissions helper per activity.
        activity.mPermissionsUtil = new PermissionsUtil();
    }

    @Override
    public void injectWidget(com.meldalio.oneapp.seamlessconnectivity.components.technicaldetailswidget.SeamlessConnectivityTechnicalDetailsWidget widget) {
        widget.mSeamlessConnectivityBuilder = seamlessConnectivityBuilder();
        widget.mLanguageService = languageService;
    }

    @Override
    public void injectActivity(com.meldalio.oneapp.seamlessconnectivity.components.technicaldetails.SeamlessConnectivityTechnicalDetailsActivity activity) {
        injectBase(activity);
        activity.mSeamlessConnectivityBuilder = seamlessConnectivityBuilder();
    }

    @Override
    public void inject(com.meldalio.oneapp.seamlessconnectivity.components.featuredetails.SeamlessConnectivityFeatureDetailsActivity activity) {
        injectBase(activity);
        activity.mSeamlessConnectivityBuilder = seamlessConnectivityBuilder();
        activity.mAnalyticsUtil = (AnalyticsUtil) analyticsTracker;
    }

    @Override
    public androidx.work.WorkerFactory workerFactory() {
        // A new map and factory on every call. The map holds one entry, for the eligibility check
        // worker; its provider builds a new worker factory, with a new ServiceDataManager and
        // LoyaltyRepository, each time it is asked. MapWorkerFactory picks the entry by the
        // worker's class.
        java.util.Map<Class<? extends androidx.work.ListenableWorker>, javax.inject.Provider<ChildWorkerFactory>> factories = new java.util.HashMap<>();
        factories.put(com.meldalio.oneapp.seamlessconnectivity.workmanager.SCEligibilityCheckWorker.class,
                () -> new com.meldalio.oneapp.seamlessconnectivity.workmanager.SCEligibilityCheckWorker.WorkerFactory(
                        new ServiceDataManager(seamlessConnectivityData()), new LoyaltyRepository(apiClientFactory, responseHandler)));
        return new MapWorkerFactory(factories);
    }

    // home (banners and offers)
    @Override
    public void inject(com.meldalio.oneapp.banner.components.tilecarouselcard.TileCarouselCardView view) {
        // Banner views take the home area's banner builder and analytics tool, so the first one
        // builds the home area.
        TileCarouselCardMembersInjector.injectBannerBuilder(view, home().bannerBuilder);
        TileCarouselCardMembersInjector.injectBannerAnalTool(view, home().bannerAnalyticsTool);
    }

    @Override
    public void inject(BannerCardView view) {
        view.mBannerBuilder = home().bannerBuilder;
        view.mBannerAnalTool = home().bannerAnalyticsTool;
        view.mLanguageService = languageService;
        view.mAnalyticsUtil = analyticsTracker;
    }

    @Override
    public void inject(com.meldalio.oneapp.banner.components.dashboard.DashboardBannerChildAdapter adapter) {
        // The adapter reads the same banner builder as the dashboard slots.
        adapter.mBannerBuilder = home().bannerBuilder;
    }

    @Override
    public void inject(com.meldalio.oneapp.banner.components.magentaoffersbanner.MagentaOffersBannerActivity activity) {
        injectBase(activity);
        activity.mBannerBuilder = home().bannerBuilder;
    }

    @Override
    public void inject(com.meldalio.oneapp.banner.components.magentaoffersummary.MagentaOfferSummaryActivity activity) {
        injectBase(activity);
        activity.mBannerBuilder = home().bannerBuilder;
    }

    @Override
    public void inject(com.meldalio.oneapp.banner.components.magentaofferswidget.MagentaOffersWidget widget) {
        widget.mBannerBuilder = home().bannerBuilder;
        widget.mLanguageService = languageService;
    }

    @Override
    public void inject(com.meldalio.oneapp.banner.components.magentaupgradesuccess.MagentaUpgradeSuccessActivity activity) {
        // The upgrade success and campaign post success screens need only the base members.
        injectBase(activity);
    }

    @Override
    public void inject(com.meldalio.oneapp.banner.components.campaignpostsuccess.CampaignPostSuccessActivity activity) {
        injectBase(activity);
    }

    // auth: the onboarding page and its consents summary

    @Override
    public void inject(com.meldalio.oneapp.auth.components.greenfield.onboarding.OnboardingFragment fragment) {
        // A new consent wrapper around the shared sign-in builder.
        fragment.mBuilder = new PrivacyConsentStore(authBuilder());
    }

    @Override
    public void inject(com.meldalio.oneapp.auth.components.consentsummary.ConsentSummaryFragment fragment) {
        // The consents summary reads the setting builder, built on first use.
        fragment.mBuilder = settingBuilder();
    }

    // vas: the value-added settings that the service hub's rows open for a result

    @Override
    public void inject(com.meldalio.oneapp.service.components.manageservice.components.managecallforwarding.ManageCallForwardingActivity activity) {
        injectBase(activity);
        // Each value-added setting screen gets the shared component with its router and network
        // helper added.
        activity.mServiceBuilder = vasActivityComponent();
    }

    @Override
    public void inject(com.meldalio.oneapp.service.components.manageservice.components.multiring.MultiRingActivity activity) {
        injectBase(activity);
        activity.mBuilder = vasActivityComponent();
        // Uses the service builder's phone tool when it is set, else a new one made the same way
        // as elsewhere.
        activity.mPhoneNumberTool = getServiceBuilder().phoneNumberTool != null ? getServiceBuilder().phoneNumberTool
                : new PhoneNumberTool(null, authBuilder().authSettingsProvider.getAuthSettings(), () -> analyticsTracker, null);
    }

    @Override
    public void inject(com.meldalio.oneapp.service.components.manageservice.components.managebusinesscalls.ManageBusinessCallsActivity activity) {
        injectBase(activity);
        activity.mServiceBuilder = vasActivityComponent();
    }

    @Override
    public void inject(com.meldalio.oneapp.service.components.manageservice.components.managetimerules.ManageTimeRulesActivity activity) {
        injectBase(activity);
        activity.mServiceBuilder = vasActivityComponent();
    }

    /** The service area's screen objects with the router of the value-added setting screens. */
    private ActivityComponent vasActivityComponent() {
        // Adds a router and a network state helper to the shared component, each only once, on top
        // of what smallerActivityComponent fills.
        ActivityComponent component = smallerActivityComponent();
        if (component.router == null) {
            component.router = new BaseRouter(application);
        }
        if (component.networkStateHelper == null) {
            component.networkStateHelper = new NetworkStateHelper(application);
        }
        return component;
    }
    // sdk (in-flight)
    private InFlightGraph inFlight;

    private synchronized InFlightGraph inFlight() {
        if (inFlight == null) {
            // Built once, with the shared help sheet factory, whose in-flight intent supplier
            // reads this graph's builder.
            inFlight = new InFlightGraph(application, languageService, analyticsTracker, apiClientFactory, cmsDataManager,
                    globalSettingsProvider, contextualHelpSheetFactory);
        }
        return inFlight;
    }

    public void inject(com.meldalio.oneapp.inflight.components.landing.InFlightLandingActivity activity) {
        injectBase(activity);
        // Base members first, then the in-flight graph fills the rest of the screen's fields.
        inFlight().inject(activity);
    }

    public void inject(com.meldalio.oneapp.inflight.components.onboarding.InFlightOnBoardingActivity activity) {
        injectBase(activity);
        inFlight().inject(activity);
    }

    public void inject(com.meldalio.oneapp.inflight.components.onboardingsuccess.OnBoardingSuccessActivity activity) {
        injectBase(activity);
        inFlight().inject(activity);
    }

    public void inject(com.meldalio.oneapp.inflight.components.manageinflight.ManageInFlightActivity activity) {
        injectBase(activity);
        inFlight().inject(activity);
    }

    public void inject(com.meldalio.oneapp.inflight.components.AirPlaneModeReceiver receiver) {
        // Receivers, the connectivity service and permission fragments get no base members; the
        // graph injects them.
        inFlight().inject(receiver);
    }

    public void inject(com.meldalio.oneapp.inflight.components.NotificationReceiver receiver) {
        inFlight().inject(receiver);
    }

    public void inject(com.meldalio.oneapp.inflight.components.service.InFlightConnectivityService service) {
        inFlight().inject(service);
    }

    public void inject(LocationPermissionFragment permissionsFragment) {
        inFlight().inject(permissionsFragment);
    }

    public void inject(SecondaryPermissionFragment permissionsFragment) {
        inFlight().inject(permissionsFragment);
    }

    public void inject(WifiPermissionFragment permissionFragment) {
        inFlight().inject(permissionFragment);
    }

    public void inject(InFlightInjectionTarget target) {
        // Any target gets the graph's steering object through its setter, building the graph on
        // first use.
        target.setInFlightSteering(inFlight().steering);
    }

    public void inject(com.meldalio.oneapp.inflight.components.onboarding.elements.ManualPermissionsDialog dialog) {
        // The dialog takes nothing from the component.
    }
}
