/*
 * Builds a ProlongationRouter from twenty injected providers. create stores the providers, and
 * each get call constructs a fresh router, resolving thirteen dependencies immediately and
 * wrapping seven in DoubleCheck.lazy so they are obtained only on first use and then reused by
 * that Lazy. The argument order in get must match the ProlongationRouter constructor exactly,
 * since every slot is filled purely by position.
 */
package app.core;

import javax.inject.Provider;

import com.meldalio.oneapp.authinterface.cms.IAuthSettingsProvider;
import com.meldalio.oneapp.helpandsupportinterface.cms.IHelpAndSupportSettingsProvider;
import com.meldalio.oneapp.paymentinterface.cms.IPaymentSettingsProvider;
import com.meldalio.oneapp.serviceinterface.cms.IServiceCmsSettingsProvider;
import com.meldalio.oneapp.serviceinterface.data.IServicePreferences;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;

/**
 * Holds nothing but the providers and caches no router, so two get calls return two distinct
 * ProlongationRouter instances.
 */
public final class CmdBuilderFactory implements Factory<ProlongationRouter> {
    /**
     * Each provider feeds the constructor slot of its own generic type; the field order mirrors
     * the parameter order of create and of the call in get.
     */
    private final Provider<OfferingRepository> repository;
    private final Provider<OfferingStreams> interactor;
    private final Provider<LanguageService> languageService;
    private final Provider<HomeBuilder> dataManager;
    private final Provider<IServiceBuilder> bundleService;
    private final Provider<ProfileService> planService;
    private final Provider<CmsSettingsProvider> cartService;
    private final Provider<AnalyticsConfig> deviceService;
    private final Provider<IServicePreferences> preferences;
    private final Provider<CheckoutEventLogger> consentService;
    private final Provider<IServiceCmsSettingsProvider> cmsSettings;
    private final Provider<PaymentService> deliveryService;
    private final Provider<IPaymentSettingsProvider> paymentSettings;
    private final Provider<IPaymentBuilder> upfrontService;
    private final Provider<PhoneNumberTool> addressService;
    private final Provider<IAuthSettingsProvider> authSettings;
    private final Provider<SecureStorage> consentRepository;
    private final Provider<ChatLauncher> helpRepository;
    private final Provider<ChatSession> helpService;
    private final Provider<IHelpAndSupportSettingsProvider> helpSettings;

    /**
     * Private so instances come only through create; it just stores the providers and calls none
     * of them, so nothing is resolved until get runs.
     */
    private CmdBuilderFactory(Provider<OfferingRepository> repository,
                              Provider<OfferingStreams> interactor,
                              Provider<LanguageService> languageService,
                              Provider<HomeBuilder> dataManager,
                              Provider<IServiceBuilder> bundleService,
                              Provider<ProfileService> planService,
                              Provider<CmsSettingsProvider> cartService,
                              Provider<AnalyticsConfig> deviceService,
                              Provider<IServicePreferences> preferences,
                              Provider<CheckoutEventLogger> consentService,
                              Provider<IServiceCmsSettingsProvider> cmsSettings,
                              Provider<PaymentService> deliveryService,
                              Provider<IPaymentSettingsProvider> paymentSettings,
                              Provider<IPaymentBuilder> upfrontService,
                              Provider<PhoneNumberTool> addressService,
                              Provider<IAuthSettingsProvider> authSettings,
                              Provider<SecureStorage> consentRepository,
                              Provider<ChatLauncher> helpRepository,
                              Provider<ChatSession> helpService,
                              Provider<IHelpAndSupportSettingsProvider> helpSettings) {
        this.repository = repository;
        this.interactor = interactor;
        this.languageService = languageService;
        this.dataManager = dataManager;
        this.bundleService = bundleService;
        this.planService = planService;
        this.cartService = cartService;
        this.deviceService = deviceService;
        this.preferences = preferences;
        this.consentService = consentService;
        this.cmsSettings = cmsSettings;
        this.deliveryService = deliveryService;
        this.paymentSettings = paymentSettings;
        this.upfrontService = upfrontService;
        this.addressService = addressService;
        this.authSettings = authSettings;
        this.consentRepository = consentRepository;
        this.helpRepository = helpRepository;
        this.helpService = helpService;
        this.helpSettings = helpSettings;
    }

    /**
     * Static entry point returning the factory typed as Factory<ProlongationRouter>; the twenty
     * arguments are forwarded unchanged and in the same order.
     */
    public static Factory<ProlongationRouter> create(Provider<OfferingRepository> repository,
                                               Provider<OfferingStreams> interactor,
                                               Provider<LanguageService> languageService,
                                               Provider<HomeBuilder> dataManager,
                                               Provider<IServiceBuilder> bundleService,
                                               Provider<ProfileService> planService,
                                               Provider<CmsSettingsProvider> cartService,
                                               Provider<AnalyticsConfig> deviceService,
                                               Provider<IServicePreferences> preferences,
                                               Provider<CheckoutEventLogger> consentService,
                                               Provider<IServiceCmsSettingsProvider> cmsSettings,
                                               Provider<PaymentService> deliveryService,
                                               Provider<IPaymentSettingsProvider> paymentSettings,
                                               Provider<IPaymentBuilder> upfrontService,
                                               Provider<PhoneNumberTool> addressService,
                                               Provider<IAuthSettingsProvider> authSettings,
                                               Provider<SecureStorage> consentRepository,
                                               Provider<ChatLauncher> helpRepository,
                                               Provider<ChatSession> helpService,
                                               Provider<IHelpAndSupportSettingsProvider> helpSettings) {
        return new CmdBuilderFactory(repository, interactor, languageService, dataManager, bundleService, planService, cartService, deviceService, preferences, consentService, cmsSettings, deliveryService, paymentSettings, upfrontService, addressService, authSettings, consentRepository, helpRepository, helpService, helpSettings);
    }

    /**
     * Repository, interactor, dataManager, bundleService, preferences, upfrontService and
     * helpSettings go in as DoubleCheck.lazy wrappers: their providers are not called until the
     * router first asks for them, and each Lazy then returns that same first instance on later
     * calls. The other thirteen, such as languageService, are resolved right here, so an exception
     * from any of those providers propagates out of this get call before the router exists.
     */
    @Override
    public final ProlongationRouter get() {
        return new ProlongationRouter(DoubleCheck.lazy(this.repository), DoubleCheck.lazy(this.interactor), this.languageService.get(), DoubleCheck.lazy(this.dataManager), DoubleCheck.lazy(this.bundleService), this.planService.get(), this.cartService.get(), this.deviceService.get(), DoubleCheck.lazy(this.preferences), this.consentService.get(), this.cmsSettings.get(), this.deliveryService.get(), this.paymentSettings.get(), DoubleCheck.lazy(this.upfrontService), this.addressService.get(), this.authSettings.get(), this.consentRepository.get(), this.helpRepository.get(), this.helpService.get(), DoubleCheck.lazy(this.helpSettings));
    }
}
