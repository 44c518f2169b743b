package app.core;

import com.meldalio.oneapp.service.data.entities.profile.Profile;

import io.reactivex.Scheduler;
import io.reactivex.functions.Consumer;
import io.reactivex.subjects.BehaviorSubject;

/**
 * The service area's objects that its views take from the injected builder holder: the service
 * requests, the last profile read, the scheduler of the results and the error handler.
 */
public class ActivityComponent implements BuilderHolder {

    public final AddonsRepository serviceApi;
    public final BehaviorSubject<Profile> serviceCache = BehaviorSubject.create();
    public final Scheduler scheduler;
    /** The same scheduler, as the value-added setting screens name it (vas area). */
    public final Scheduler schedulers;
    public final Consumer<Throwable> errorHandler;
    /** The analytics tracker of the screens that report their steps (smaller area). */
    public AnalyticsTracker analytics;
    /** The service requests of the smaller service screens (smaller area). */
    public SmallerServiceRepository dataService;
    /** The scheduler on which the smaller service screens take their results (smaller area). */
    public Scheduler schedulerProvider;
    /** The router of the value-added setting screens (smaller area): opens pages and dials. */
    public MvpRouter router;
    /** What the call list's password screens take (smaller area): requests, services, session, settings, texts, analytics; the cipher stays null (the Application's native keys). */
    public SmallerServiceRepository apiClient;
    public DataSource dataStore;
    public SessionManager sessionStore;
    public com.meldalio.oneapp.serviceinterface.cms.IServiceCmsSettingsProvider config;
    public LanguageService preferences;
    public AnalyticsTracker tracker;
    public AnalyticsConfig cipher;
    /** What the profile set-up takes (smaller area): the service settings and the scheduler of its requests. */
    public com.meldalio.oneapp.serviceinterface.cms.IServiceCmsSettingsProvider serviceSettingsProvider;
    public Scheduler threadScheduler;

    /** What the add-on activation screen takes (service area): texts, analytics, settings and the loyalty balance. */
    public LanguageService languageService;
    public AnalyticsTracker analyticsHelper;
    public DateFormatUtil dateFormatUtil;
    public com.meldalio.oneapp.serviceinterface.cms.IServiceCmsSettingsProvider appConfig;
    public com.meldalio.oneapp.loyaltyinterface.cms.ILoyaltyCmsSettingsProvider cmsConfig;
    public LoyaltyRepository loyaltyRepository;
    /** What the offer group activation screen takes (service area): the offers' requests, analytics and settings. */
    public AddonsRepository offerService;
    public AnalyticsTracker analyticsTracker;
    public com.meldalio.oneapp.serviceinterface.cms.IServiceCmsSettingsProvider serviceComponent;
    public com.meldalio.oneapp.loyaltyinterface.cms.ILoyaltyCmsSettingsProvider loyaltyComponent;
    /** Handed on by the offer group activation screen; its presenter and helpers read none of them. */
    public Object offerCache;
    public Object offerMapper;
    public Object offerTransformer;
    public Object productRepository;
    public Object planRepository;
    public Object userSettings;
    /** Handed on by the add-on activation screen; its presenter and router read none of them. */
    public Object offerRepository;
    public Object appNavigator;
    public Object serviceNavigator;
    public Object userRepository;

    /** The service requests, as the value-added setting screens name them (vas area). */
    public AddonsRepository getServiceRepository() {
        return serviceApi;
    }

    /** The service requests, as the business calls and time rules screens name them (vas area). */
    public AddonsRepository getServiceInteractor() {
        return serviceApi;
    }

    public AddonsRepository getVasRepository() {
        return serviceApi;
    }

    /** What the rename of a service takes (rename area): texts, the scheduler of its results and the service settings. */
    public LanguageService resources;
    public Scheduler mainThread;
    public com.meldalio.oneapp.serviceinterface.cms.IServiceCmsSettingsProvider serviceModule;

    /** What the password change takes (service): the profile reads and the cipher tool that encrypts the password (null: the Application's native keys). */
    public ProfileService profileService;
    public AnalyticsConfig changePasswordService;

    /** Whether the device is online, asked before the business calls are saved (vas area). */
    public NetworkStateHelper networkStateHelper;

    /** What the profile status widget takes (service area): the setting builder that makes the profile screen's intent. */
    public SettingBuilder settingBuilder;

    /** The profile status widget's presenter: the profiles read, the texts, the profile screen. */
    public void inject(com.meldalio.oneapp.service.components.profilestatus.ProfileStatusView view) {
        view.setPresenter(new ProfileStatusPresenter(view, settingBuilder, serviceApi, languageService, scheduler));
    }

    public ActivityComponent(AddonsRepository serviceApi, Scheduler scheduler, Consumer<Throwable> errorHandler) {
        this.serviceApi = serviceApi;
        this.scheduler = scheduler;
        this.schedulers = scheduler;
        this.errorHandler = errorHandler;
    }
}
