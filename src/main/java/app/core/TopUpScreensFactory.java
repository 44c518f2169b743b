package app.core;

import com.meldalio.oneapp.paymentinterface.cms.IPaymentSettingsProvider;
import com.meldalio.oneapp.serviceinterface.cms.IServiceCmsSettingsProvider;
import com.meldalio.oneapp.topup.di.TopUpModule;

/**
 * Builds TopUpScreens by handing every resolved dependency to TopUpModule.provideTopUpScreens. It
 * keeps no instance, so each get() calls the module again.
 */
public final class TopUpScreensFactory implements BaseFactory {
   private final TopUpModule module;
   private final InjectionProvider<TopUpRepository> topUpRepositoryProvider;
   private final InjectionProvider<TopUpSubjects> topUpSubjectsProvider;
   private final InjectionProvider<PhoneNumberTool> phoneNumberToolProvider;
   private final InjectionProvider<LanguageService> languageServiceProvider;
   private final InjectionProvider<OrderRepository> orderRepositoryProvider;
   private final InjectionProvider<DateFormatUtil> dateFormatUtilProvider;
   private final InjectionProvider<IPaymentSettingsProvider> paymentCmsSettingsProvider;
   private final InjectionProvider<PaymentSettings> paymentSettingsProvider;
   private final InjectionProvider<AnalyticsConfig> analyticsConfigProvider;
   private final InjectionProvider<AnalyticsTracker> analyticsTrackerProvider;
   private final InjectionProvider<FrequentRecipientsCache> frequentRecipientsCacheProvider;
   private final InjectionProvider<IServiceCmsSettingsProvider> serviceCmsSettingsProvider;
   private final InjectionProvider<ProfileService> profileServiceProvider;
   private final InjectionProvider<OfferDataSource> offerDataSourceProvider;
   private final InjectionProvider<StoredCardsSource> storedCardsSourceProvider;
   private final InjectionProvider<FeatureManager> featureManagerProvider;
   private final InjectionProvider<ContextualHelpSheetFactory> contextualHelpSheetFactoryProvider;
   private final InjectionProvider<NotificationService> notificationServiceProvider;

   /**
    * Private so that instances come only from create(). The parameter order here, in create() and
    * in the module call is positional and must stay aligned.
    */
   private TopUpScreensFactory(TopUpModule module,
      InjectionProvider<TopUpRepository> topUpRepositoryProvider,
      InjectionProvider<TopUpSubjects> topUpSubjectsProvider,
      InjectionProvider<PhoneNumberTool> phoneNumberToolProvider,
      InjectionProvider<LanguageService> languageServiceProvider,
      InjectionProvider<OrderRepository> orderRepositoryProvider,
      InjectionProvider<DateFormatUtil> dateFormatUtilProvider,
      InjectionProvider<IPaymentSettingsProvider> paymentCmsSettingsProvider,
      InjectionProvider<PaymentSettings> paymentSettingsProvider,
      InjectionProvider<AnalyticsConfig> analyticsConfigProvider,
      InjectionProvider<AnalyticsTracker> analyticsTrackerProvider,
      InjectionProvider<FrequentRecipientsCache> frequentRecipientsCacheProvider,
      InjectionProvider<IServiceCmsSettingsProvider> serviceCmsSettingsProvider,
      InjectionProvider<ProfileService> profileServiceProvider,
      InjectionProvider<OfferDataSource> offerDataSourceProvider,
      InjectionProvider<StoredCardsSource> storedCardsSourceProvider,
      InjectionProvider<FeatureManager> featureManagerProvider,
      InjectionProvider<ContextualHelpSheetFactory> contextualHelpSheetFactoryProvider,
      InjectionProvider<NotificationService> notificationServiceProvider) {
      this.module = module;
      this.topUpRepositoryProvider = topUpRepositoryProvider;
      this.topUpSubjectsProvider = topUpSubjectsProvider;
      this.phoneNumberToolProvider = phoneNumberToolProvider;
      this.languageServiceProvider = languageServiceProvider;
      this.orderRepositoryProvider = orderRepositoryProvider;
      this.dateFormatUtilProvider = dateFormatUtilProvider;
      this.paymentCmsSettingsProvider = paymentCmsSettingsProvider;
      this.paymentSettingsProvider = paymentSettingsProvider;
      this.analyticsConfigProvider = analyticsConfigProvider;
      this.analyticsTrackerProvider = analyticsTrackerProvider;
      this.frequentRecipientsCacheProvider = frequentRecipientsCacheProvider;
      this.serviceCmsSettingsProvider = serviceCmsSettingsProvider;
      this.profileServiceProvider = profileServiceProvider;
      this.offerDataSourceProvider = offerDataSourceProvider;
      this.storedCardsSourceProvider = storedCardsSourceProvider;
      this.featureManagerProvider = featureManagerProvider;
      this.contextualHelpSheetFactoryProvider = contextualHelpSheetFactoryProvider;
      this.notificationServiceProvider = notificationServiceProvider;
   }

   /**
    * Only stores the eighteen providers and the module. Nothing is resolved until get() is called.
    */
   public static BaseFactory<TopUpScreens> create(TopUpModule module,
      InjectionProvider<TopUpRepository> topUpRepositoryProvider,
      InjectionProvider<TopUpSubjects> topUpSubjectsProvider,
      InjectionProvider<PhoneNumberTool> phoneNumberToolProvider,
      InjectionProvider<LanguageService> languageServiceProvider,
      InjectionProvider<OrderRepository> orderRepositoryProvider,
      InjectionProvider<DateFormatUtil> dateFormatUtilProvider,
      InjectionProvider<IPaymentSettingsProvider> paymentCmsSettingsProvider,
      InjectionProvider<PaymentSettings> paymentSettingsProvider,
      InjectionProvider<AnalyticsConfig> analyticsConfigProvider,
      InjectionProvider<AnalyticsTracker> analyticsTrackerProvider,
      InjectionProvider<FrequentRecipientsCache> frequentRecipientsCacheProvider,
      InjectionProvider<IServiceCmsSettingsProvider> serviceCmsSettingsProvider,
      InjectionProvider<ProfileService> profileServiceProvider,
      InjectionProvider<OfferDataSource> offerDataSourceProvider,
      InjectionProvider<StoredCardsSource> storedCardsSourceProvider,
      InjectionProvider<FeatureManager> featureManagerProvider,
      InjectionProvider<ContextualHelpSheetFactory> contextualHelpSheetFactoryProvider,
      InjectionProvider<NotificationService> notificationServiceProvider) {
      return new TopUpScreensFactory(module, topUpRepositoryProvider, topUpSubjectsProvider, phoneNumberToolProvider, languageServiceProvider, orderRepositoryProvider, dateFormatUtilProvider, paymentCmsSettingsProvider, paymentSettingsProvider, analyticsConfigProvider, analyticsTrackerProvider, frequentRecipientsCacheProvider, serviceCmsSettingsProvider, profileServiceProvider, offerDataSourceProvider, storedCardsSourceProvider, featureManagerProvider, contextualHelpSheetFactoryProvider, notificationServiceProvider);
   }

   @Override
   public final Object get() {
      // Every provider's get() runs eagerly, left to right, before the module method is entered. A
      // provider that fails therefore aborts the whole build before any screen object exists.
      TopUpScreens screens = this.module.provideTopUpScreens(this.topUpRepositoryProvider.get(), this.topUpSubjectsProvider.get(), this.phoneNumberToolProvider.get(), this.languageServiceProvider.get(), this.orderRepositoryProvider.get(), this.dateFormatUtilProvider.get(), this.paymentCmsSettingsProvider.get(), this.paymentSettingsProvider.get(), this.analyticsConfigProvider.get(), this.analyticsTrackerProvider.get(), this.frequentRecipientsCacheProvider.get(), this.serviceCmsSettingsProvider.get(), this.profileServiceProvider.get(), this.offerDataSourceProvider.get(), this.storedCardsSourceProvider.get(), this.featureManagerProvider.get(), this.contextualHelpSheetFactoryProvider.get(), this.notificationServiceProvider.get());
      // The module method is treated as non-nullable. A null result is turned into an immediate
      // NullPointerException here instead of being handed to the caller.
      if(screens == null) {
         throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
      } else {
         return screens;
      }
   }
}
