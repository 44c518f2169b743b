/*
 * Builds the in-flight feature's shared objects once and hands them to its screens, receivers and
 * service by setting their fields. The constructor creates each object after the ones it takes. As
 * a result, one preference file, one steering manager and one builder are shared by everything
 * injected afterwards. Each inject overload writes the fields its target reads and has to run
 * before the target uses them.
 */
package app.core;

import android.app.Application;

import com.meldalio.oneapp.cms.data.provider.InFlightCmsSettingsProvider;
import com.meldalio.oneapp.core.data.cms.IGlobalSettingsProvider;
import com.meldalio.oneapp.inflight.components.AirPlaneModeReceiver;
import com.meldalio.oneapp.inflight.components.NotificationReceiver;
import com.meldalio.oneapp.inflight.components.landing.InFlightLandingActivity;
import com.meldalio.oneapp.inflight.components.manageinflight.ManageInFlightActivity;
import com.meldalio.oneapp.inflight.components.onboarding.InFlightOnBoardingActivity;
import com.meldalio.oneapp.inflight.components.onboarding.elements.BasePermissionFragment;
import com.meldalio.oneapp.inflight.components.onboardingsuccess.OnBoardingSuccessActivity;
import com.meldalio.oneapp.inflight.components.service.InFlightConnectivityService;

/**
 * The in-flight feature's objects, one each for the app (the component hands them to the
 * in-flight screens, receivers, the service and the worker): its preference store, the steering,
 * the CMS settings, the device's Wi-Fi and the builder.
 */
public final class InFlightGraph {
    /**
     * One preference file named inflight; userPreferences and preferences both wrap this same
     * Prefs.
     */
    public final Prefs prefs;
    public final PermissionChecker userPreferences;
    public final SharedInFlightPreferences preferences;
    public final ConnectivityUtil connectivity;
    /**
     * Typed as ConnectivityMonitor, but holds the CMS settings provider built on the CMS data
     * manager.
     */
    public final ConnectivityMonitor settings;
    public final InFlightSteeringManager steering;
    public final NotificationChannelHelper notificationHelper;
    public final InFlightDataManager dataManager;
    public final InFlightBuilder builder;
    private final LanguageService languageService;
    private final AnalyticsTracker analyticsTracker;
    private final ApiClientFactory environment;

    public InFlightGraph(Application application, LanguageService languageService, AnalyticsTracker analyticsTracker,
                         ApiClientFactory environment, NetworkSettings cmsDataManager, IGlobalSettingsProvider globalSettings,
                         ContextualHelpSheetFactory coreBuilder) {
        this.languageService = languageService;
        this.analyticsTracker = analyticsTracker;
        this.environment = environment;
        prefs = new Prefs(application, "inflight");
        userPreferences = new PermissionChecker(prefs);
        preferences = new SharedInFlightPreferences(prefs);
        connectivity = new ConnectivityUtil(application);
        settings = new InFlightCmsSettingsProvider(cmsDataManager);
        // Built after connectivity, settings and preferences, which it takes. The analytics
        // tracker goes in as a lambda that returns it, and userPreferences fills two parameters.
        steering = new InFlightSteeringManager(application, connectivity, settings, new DeviceCapabilities(), preferences,
                () -> analyticsTracker, userPreferences, userPreferences, globalSettings);
        notificationHelper = new NotificationChannelHelper(application);
        // InFlightDataManager copies the environment's client with redirects off, so only the
        // in-flight calls lose redirects.
        dataManager = new InFlightDataManager(environment.getClient());
        // Built last, after steering. Its parameters go by position: steering becomes
        // inFlightService, coreBuilder navigator, settings inFlightRepository, connectivity
        // credentialsStore and preferences portalDetector.
        builder = new InFlightBuilder(application, steering, coreBuilder, settings, connectivity, preferences,
                notificationHelper, userPreferences, languageService, analyticsTracker, environment);
    }

    /**
     * The service gets the shared objects, except a PermissionsUtil that is new on each call.
     */
    public void inject(InFlightConnectivityService service) {
        service.environment = environment;
        service.mConnectivityUtil = connectivity;
        service.mAnalyticsUtil = analyticsTracker;
        service.mNotificationUtil = notificationHelper;
        service.mPermissionsUtil = new PermissionsUtil();
        service.mInFlightPreferences = preferences;
        service.inFlightSteering = steering;
        service.inflightDataManager = dataManager;
        service.mLanguageService = languageService;
        service.cmsNormalPreferences = userPreferences;
        service.mInFlightCmsSettingsProvider = settings;
    }

    public void inject(InFlightLandingActivity activity) {
        activity.mBuilder = builder;
    }

    public void inject(InFlightOnBoardingActivity activity) {
        activity.mBuilder = builder;
    }

    public void inject(OnBoardingSuccessActivity activity) {
        activity.mSteering = steering;
    }

    /**
     * The manage screen takes the builder, the steering and the in-flight preferences together.
     */
    public void inject(ManageInFlightActivity activity) {
        activity.mInFlightBuilder = builder;
        activity.mSteering = steering;
        activity.mSettings = preferences;
    }

    public void inject(BasePermissionFragment fragment) {
        fragment.mInFlightBuilder = builder;
    }

    /**
     * Both receivers get only the steering, the same instance the service and screens hold.
     */
    public void inject(AirPlaneModeReceiver receiver) {
        receiver.mInFlightSteering = steering;
    }

    public void inject(NotificationReceiver receiver) {
        receiver.mInFlightSteering = steering;
    }
}
