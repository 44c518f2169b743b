package app.core;

/** The component of the service area's add-on screens (cast from ServiceLocator.getComponent()). */
public interface AppComponent4 {
    void inject(com.meldalio.oneapp.service.components.addon.categoryaddon.CategoryAddonActivity activity);

    /** The activation of an offer of an offer group (service; its cipher tool stays null: the Application's native keys are not read). */
    default void inject(com.meldalio.oneapp.service.components.addon.activateaddon.ActivateAddonActivity activity) {
        AppComponentImpl component = (AppComponentImpl) this;
        component.injectServiceScreen(activity);
        ServiceBuilder builder = ServiceComponent.addonBuilder(component);
        ActivityComponent screens = new ActivityComponent(builder.getRepository(),
                io.reactivex.android.schedulers.AndroidSchedulers.mainThread(), Logger::error);
        screens.offerService = builder.getRepository();
        screens.languageService = component.languageService();
        screens.analyticsHelper = builder.analyticsService;
        screens.analyticsTracker = builder.analyticsService;
        screens.serviceComponent = builder.configProvider;
        screens.loyaltyComponent = component.serviceLoyaltySettings();
        screens.schedulerProvider = screens.scheduler;
        activity.mBuilder = screens;
        activity.mDateFormatUtil = new DateFormatUtil(component.languageService());
        activity.mEnvironment = component.getApiClientFactory();
        activity.mHashTool = builder.assetService;
    }

    void inject(com.meldalio.oneapp.service.components.manageservice.components.managebarrings.ManageBarringsActivity activity);

    void inject(com.meldalio.oneapp.service.components.manageservice.components.managecallforwarding.ManageCallForwardingActivity activity);
}
