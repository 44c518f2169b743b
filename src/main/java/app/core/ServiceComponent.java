package app.core;

import com.meldalio.oneapp.service.components.serviceslists.disconnectbundleerror.DisconnectBundleErrorActivity;

/**
 * The injection methods of the service screens that cast the component to this type. Each screen
 * adds its method here when it comes into the build.
 */
public interface ServiceComponent extends ComponentInjector {

    void injectDisconnectBundleError(DisconnectBundleErrorActivity activity);

    void inject(com.meldalio.oneapp.service.components.tvchangepin.TvChangePinActivity activity);

    void inject(com.meldalio.oneapp.service.components.manageservice.components.multiring.MultiRingActivity activity);

    void inject(com.meldalio.oneapp.service.components.disconnectservices.DisconnectServicesActivity activity);

    void inject(com.meldalio.oneapp.service.components.disconnectservicescard.DisconnectServicesWidget widget);

    /** The profile set-up (smaller): the smaller screens' requests and the service settings. */
    default void inject(com.meldalio.oneapp.service.components.setupprofile.SetUpProfileActivity activity) {
        AppComponentImpl component = (AppComponentImpl) this;
        component.injectServiceScreen(activity);
        ActivityComponent screens = component.callListComponent();
        screens.serviceSettingsProvider = screens.config;
        screens.threadScheduler = io.reactivex.schedulers.Schedulers.io();
        activity.mBuilder = screens;
        activity.mAlertManager = component.getNotifier();
        activity.mLang = component.languageService();
    }

    /** The add-on deactivation screen (its cipher tool stays null: the Application's native keys are not read). */
    default void inject(com.meldalio.oneapp.service.components.addon.deactivateaddon.DeactivateAddonActivity activity) {
        AppComponentImpl component = (AppComponentImpl) this;
        component.injectServiceScreen(activity);
        ServiceBuilder builder = addonBuilder(component);
        activity.mBuilder = builder;
        activity.mLanguageService = component.languageService();
        activity.mHashTool = builder.assetService;
        activity.mDateFormatUtil = new DateFormatUtil(component.languageService());
        activity.mPhoneNumberTool = builder.phoneNumberTool;
    }

    /** The plan choice of an add-on. */
    default void inject(com.meldalio.oneapp.service.components.addon.chooseaddonplan.ChooseAddonPlanActivity activity) {
        AppComponentImpl component = (AppComponentImpl) this;
        component.injectServiceScreen(activity);
        ActivityComponent screens = new ActivityComponent(addonBuilder(component).getRepository(),
                io.reactivex.android.schedulers.AndroidSchedulers.mainThread(), Logger::error);
        screens.analytics = component.analyticsTrackerLazy().get();
        activity.mServiceBuilder = screens;
    }

    /** The activation of an add-on offer (its cipher tool stays null: the Application's native keys are not read). */
    default void inject(com.meldalio.oneapp.service.components.addon.activatespecialaddon.ActivateSpecialAddonActivity activity) {
        AppComponentImpl component = (AppComponentImpl) this;
        component.injectServiceScreen(activity);
        ServiceBuilder builder = addonBuilder(component);
        ActivityComponent screens = new ActivityComponent(builder.getRepository(),
                io.reactivex.android.schedulers.AndroidSchedulers.mainThread(), Logger::error);
        screens.languageService = component.languageService();
        screens.analyticsHelper = builder.analyticsService;
        screens.dateFormatUtil = new DateFormatUtil(component.languageService());
        screens.appConfig = builder.configProvider;
        screens.cmsConfig = component.serviceLoyaltySettings();
        screens.loyaltyRepository = component.serviceLoyaltyRepository();
        activity.mBuilder = screens;
        activity.mDateFormatUtil = screens.dateFormatUtil;
        activity.mEnvironment = component.getApiClientFactory();
        activity.mHashTool = builder.assetService;
    }

    /** The list of a service's notifications. */
    default void inject(com.meldalio.oneapp.service.components.servicenotification.ServiceNotificationActivity activity) {
        AppComponentImpl component = (AppComponentImpl) this;
        component.injectServiceScreen(activity);
        activity.mServiceBuilder = component.getServiceBuilder();
    }

    /** The bottom-sheet rename of a service: its texts and the service builder (which gives it its presenter). */
    default void injectRenameService(com.meldalio.oneapp.service.components.serviceslists.renameservice.RenameServiceFragment fragment) {
        AppComponentImpl component = (AppComponentImpl) this;
        fragment.mLanguageService = component.languageService();
        fragment.mBuilder = addonBuilder(component);
    }

    /** The digital banking screen: its texts and the service builder with the service API. */
    default void inject(com.meldalio.oneapp.service.components.digitalbanking.DigitalBankingFragment fragment) {
        AppComponentImpl component = (AppComponentImpl) this;
        ServiceBuilder builder = component.getServiceBuilder();
        builder.apiService = builder.getRepository();
        builder.serviceRepository = builder.getRepository();
        fragment.mBuilder = builder;
        fragment.mLanguageService = component.languageService();
    }

    /** The service builder with what the add-on screens read: the service settings and the analytics tracker. */
    static ServiceBuilder addonBuilder(AppComponentImpl component) {
        ServiceBuilder builder = component.getServiceBuilder();
        if (builder.analyticsService == null) {
            builder.analyticsService = component.analyticsTrackerLazy().get();
        }
        return builder;
    }
}
