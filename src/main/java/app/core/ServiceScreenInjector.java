/*
 * Default injection methods that cast the implementing component to AppComponentImpl and fill a
 * screen's or view's fields from the component's services. Each default method either builds an
 * ActivityComponent on the service builder's repository, with the main-thread scheduler and
 * Logger::error, or reuses the call list component. The add-on activation goes through
 * ServiceComponent.addonBuilder, so the shared service builder has its analytics tracker before it
 * is read. The activities run the component's base screen injection before their own fields are
 * set.
 */
package app.core;

/** The component of the service area's add-on screens (cast from ServiceLocator.getComponent()). */
public interface ServiceScreenInjector {
    void inject(com.meldalio.oneapp.service.components.addon.categoryaddon.CategoryAddonActivity activity);

    /** The profile status widget: analytics and its builder (the profiles, texts, setting builder). */
    default void inject(com.meldalio.oneapp.service.components.profilestatus.ProfileStatusView view) {
        // This cast throws a ClassCastException if any class other than AppComponentImpl
        // implements this interface.
        AppComponentImpl component = (AppComponentImpl) this;
        ActivityComponent screens = new ActivityComponent(component.getServiceBuilder().getRepository(),
                io.reactivex.android.schedulers.AndroidSchedulers.mainThread(), Logger::error);
        screens.languageService = component.languageService();
        screens.settingBuilder = component.getSettingBuilder();
        // The lazy tracker must yield an AnalyticsUtil, or this cast fails.
        view.mAnalyticsUtil = (AnalyticsUtil) component.analyticsTrackerLazy().get();
        view.mBuilder = screens;
    }

    /** The activation of an offer of an offer group (service; its cipher tool stays null: the Application's native keys are not read). */
    default void inject(com.meldalio.oneapp.service.components.addon.activateaddon.ActivateAddonActivity activity) {
        AppComponentImpl component = (AppComponentImpl) this;
        component.injectServiceScreen(activity);
        // addonBuilder sets analyticsService only while it is still null, so both analytics fields
        // below get the same tracker.
        ServiceBuilder builder = ServiceComponent.addonBuilder(component);
        ActivityComponent screens = new ActivityComponent(builder.getRepository(),
                io.reactivex.android.schedulers.AndroidSchedulers.mainThread(), Logger::error);
        screens.offerService = builder.getRepository();
        screens.languageService = component.languageService();
        screens.analyticsHelper = builder.analyticsService;
        screens.analyticsTracker = builder.analyticsService;
        screens.serviceComponent = builder.configProvider;
        screens.loyaltyComponent = component.serviceLoyaltySettings();
        // The scheduler provider points at the component's own scheduler field, the one its
        // constructor set up.
        screens.schedulerProvider = screens.scheduler;
        activity.mBuilder = screens;
        activity.mDateFormatUtil = new DateFormatUtil(component.languageService());
        activity.mEnvironment = component.getApiClientFactory();
        activity.mHashTool = builder.assetService;
    }

    /** The call list's password request (smaller; its cipher tool stays null: the Application's native keys are not read). */
    default void injectRequestOtp(com.meldalio.oneapp.service.components.calllist.requestotp.RequestOtpActivity activity) {
        AppComponentImpl component = (AppComponentImpl) this;
        // Unlike the add-on screens, the call list screens use injectScreen instead of
        // injectServiceScreen.
        component.injectScreen(activity);
        ActivityComponent screens = component.callListComponent();
        activity.mServiceBuilder = screens;
        activity.mLanguageService = component.languageService();
        // The call list component's tracker must be an AnalyticsUtil for this cast to succeed.
        activity.mAnalyticsUtil = (AnalyticsUtil) screens.tracker;
        // addonBuilder is used here only for its asset service. As a side effect it may store the
        // analytics tracker on the shared builder.
        activity.mHashTool = ServiceComponent.addonBuilder(component).assetService;
    }

    /** The call list's password entry (smaller). */
    default void injectVerifyOtp(com.meldalio.oneapp.service.components.calllist.verifyotp.VerifyOtpActivity activity) {
        AppComponentImpl component = (AppComponentImpl) this;
        component.injectScreen(activity);
        activity.mServiceBuilder = component.callListComponent();
        activity.mLanguageService = component.languageService();
    }

    /**
     * The manage-service screens below have no default body, so the component class must implement
     * each one.
     */
    void inject(com.meldalio.oneapp.service.components.manageservice.components.managebarrings.ManageBarringsActivity activity);

    void inject(com.meldalio.oneapp.service.components.manageservice.components.managecallforwarding.ManageCallForwardingActivity activity);

    void inject(com.meldalio.oneapp.service.components.manageservice.components.managebusinesscalls.ManageBusinessCallsActivity activity);

    void inject(com.meldalio.oneapp.service.components.manageservice.components.managetimerules.ManageTimeRulesActivity activity);
}
