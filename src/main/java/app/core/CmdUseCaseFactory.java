/*
 * Provides a ProlongationNavigator by delegating to CmdModule.provideProlongationNavigator with
 * twenty dependencies taken from providers. create captures the module and providers; every get
 * call resolves thirteen of them immediately, wraps seven (repository, interactor, dataManager,
 * bundleService, preferences, upfrontService, helpSettings) in DoubleCheck.lazy, calls the module,
 * and rejects a null result. The dependency list and order are the same as in CmdBuilderFactory,
 * which builds a ProlongationRouter directly instead of through the module.
 */
package app.core;

import javax.inject.Provider;

import com.meldalio.oneapp.authinterface.cms.IAuthSettingsProvider;
import com.meldalio.oneapp.cmd.di.CmdModule;
import com.meldalio.oneapp.helpandsupportinterface.cms.IHelpAndSupportSettingsProvider;
import com.meldalio.oneapp.paymentinterface.cms.IPaymentSettingsProvider;
import com.meldalio.oneapp.serviceinterface.cms.IServiceCmsSettingsProvider;
import com.meldalio.oneapp.serviceinterface.data.IServicePreferences;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;

/**
 * Keeps no navigator between calls; whether one object is reused is up to the module, since this
 * factory calls it anew on every get.
 */
public final class CmdUseCaseFactory implements Factory<ProlongationNavigator> {
    /**
     * The module instance whose provideProlongationNavigator method creates the object; it is used
     * as given and not obtained from a provider.
     */
    private final CmdModule module;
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
     * Private and only stores references; no provider is invoked during construction, so creating
     * this factory never builds any dependency.
     */
    private CmdUseCaseFactory(CmdModule cmdModule,
                              Provider<OfferingRepository> repository,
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
        this.module = cmdModule;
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
     * Returns the factory typed as Factory<ProlongationNavigator>; arguments pass straight through
     * to the constructor in the same order.
     */
    public static Factory<ProlongationNavigator> create(CmdModule cmdModule,
                                                  Provider<OfferingRepository> repository,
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
        return new CmdUseCaseFactory(cmdModule, repository, interactor, languageService, dataManager, bundleService, planService, cartService, deviceService, preferences, consentService, cmsSettings, deliveryService, paymentSettings, upfrontService, addressService, authSettings, consentRepository, helpRepository, helpService, helpSettings);
    }

    /**
     * Thirteen providers are called right here, so an exception from any of them propagates out of
     * get before the module runs; the seven lazy ones are resolved later, when the navigator first
     * calls get() on its Lazy, and each Lazy returns that same instance afterwards.
     */
    @Override
    public final ProlongationNavigator get() {
        ProlongationNavigator provideProlongationNavigator = this.module.provideProlongationNavigator(DoubleCheck.lazy(this.repository), DoubleCheck.lazy(this.interactor), this.languageService.get(), DoubleCheck.lazy(this.dataManager), DoubleCheck.lazy(this.bundleService), this.planService.get(), this.cartService.get(), this.deviceService.get(), DoubleCheck.lazy(this.preferences), this.consentService.get(), this.cmsSettings.get(), this.deliveryService.get(), this.paymentSettings.get(), DoubleCheck.lazy(this.upfrontService), this.addressService.get(), this.authSettings.get(), this.consentRepository.get(), this.helpRepository.get(), this.helpService.get(), DoubleCheck.lazy(this.helpSettings));
        // The module method is treated as non-nullable: a null return becomes a
        // NullPointerException with a fixed message instead of handing null on to whatever
        // receives the navigator.
        if (provideProlongationNavigator == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        }
        return provideProlongationNavigator;
    }
}
