package app.core;

import android.app.Application;
import android.content.Context;

import com.google.gson.Gson;
import com.meldalio.oneapp.cms.data.provider.GlobalSettingsProvider;
import com.meldalio.oneapp.core.base.BaseActivity;
import com.meldalio.oneapp.core.components.genericerror.defaults.DefaultsErrorActivity;
import com.meldalio.oneapp.core.components.genericerror.major.MajorErrorActivity;
import com.meldalio.oneapp.core.components.genericerror.minor.MinorErrorActivity;
import com.meldalio.oneapp.core.components.genericerror.soft.SoftErrorActivity;
import com.meldalio.oneapp.core.components.notimplemented.NotImplementedActivity;
import com.meldalio.oneapp.core.components.notimplemented.NotImplementedFragment;
import com.meldalio.oneapp.core.data.cms.IGlobalSettingsProvider;
import com.meldalio.oneapp.core.widgets.AppLogoView;
import com.meldalio.oneapp.core.widgets.CoreProgressBar;
import com.meldalio.oneapp.launcher.LauncherActivity;
import com.meldalio.oneapp.launcher.components.appblock.BaseAppBlockActivity;
import com.meldalio.oneapp.launcher.components.appblock.forceupdate.ForceUpdateActivity;
import com.meldalio.oneapp.launcher.components.appblock.globalmaintenance.GlobalMaintenanceActivity;

import dagger.Lazy;

import javax.inject.Provider;

/**
 * The program's component, written by hand: creates the app-wide objects once, from the
 * Application, and injects the screens. ServiceLocator hands it out; callers cast it to the
 * component interface they need.
 */
public final class AppComponentImpl implements AlertDisplay, CoreComponent, AppComponent2, LauncherComponent, ForceUpdatePresenter, AppBlockComponent {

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

    public AppComponentImpl(Application application) {
        this.application = application;
        apiClientFactory = new AppConfigImpl(application, new AppSession());
        languageService = new LanguageService(application);
        featureManager = new FeatureManager(application);
        bundleService = new BundleService(application, gson);
        cmsDataManager = new NetworkSettings(new CmsApiService(apiClientFactory, responseHandler),
                new CentralLoggingApiClient(apiClientFactory, responseHandler), bundleService);
        appUpdateRepository = new AppUpdateRepository(apiClientFactory, responseHandler);
        appConfigManager = new AppConfigManager(bundleService);
        globalSettingsProvider = new GlobalSettingsProvider(() -> cmsDataManager);
        analyticsTracker = new AnalyticsTrackerImpl(application, new CoreDataStore(new AssetService(new KeyStoreManager(application)),
                gson, new CoreEventBus(), new DatabaseManager(application), new SharedPreferenceManager(application),
                new FileManager(application), new InMemoryDataManager()), new AppSettings());
        contextualHelpSheetFactory.intentProvider = notInBuild("Sign-in");
        contextualHelpSheetFactory.repository = () -> bundleService;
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
                () -> languageService, () -> apiClientFactory, notInBuild("Deep links"), notInBuild("Home gateway"),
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
}
