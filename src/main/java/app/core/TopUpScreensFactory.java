/*
 * Dagger factory that assembles the TopUpScreens implementation through the module's
 * provideTopUpScreens method. It stores the module plus eighteen Provider fields covering
 * repositories, subjects, phone and language tools, payment and service settings, analytics,
 * stored cards, feature flags, contextual help and notifications. Nothing is resolved when the
 * factory is created. Each get() call asks every provider once, in field order, and passes the
 * results to the module by position. The module's result is checked for null before it is
 * returned, so a bad binding fails at injection time.
 */
package app.core;

import com.meldalio.oneapp.paymentinterface.cms.IPaymentSettingsProvider;
import com.meldalio.oneapp.serviceinterface.cms.IServiceCmsSettingsProvider;
import com.meldalio.oneapp.topup.di.TopUpModule;
import javax.inject.Provider;
import dagger.internal.Factory;

public final class TopUpScreensFactory implements Factory {
   /**
    * Owner of provideTopUpScreens; the same module instance serves every get() call.
    */
   private final TopUpModule module;
   private final Provider<TopUpRepository> topUpRepositoryProvider;
   private final Provider<TopUpSubjects> topUpSubjectsProvider;
   private final Provider<PhoneNumberTool> phoneNumberToolProvider;
   private final Provider<LanguageService> languageServiceProvider;
   private final Provider<OrderRepository> orderRepositoryProvider;
   private final Provider<DateFormatUtil> dateFormatUtilProvider;
   /**
    * Settings provider from the payment CMS package. It is a different type from the
    * PaymentSettings provider on the next line and sits beside it in every argument list.
    */
   private final Provider<IPaymentSettingsProvider> paymentCmsSettingsProvider;
   private final Provider<PaymentSettings> paymentSettingsProvider;
   private final Provider<AnalyticsConfig> analyticsConfigProvider;
   private final Provider<AnalyticsTracker> analyticsTrackerProvider;
   private final Provider<FrequentRecipientsCache> frequentRecipientsCacheProvider;
   /**
    * Service CMS settings, a different type from the payment CMS provider above despite the
    * similar name.
    */
   private final Provider<IServiceCmsSettingsProvider> serviceCmsSettingsProvider;
   private final Provider<ProfileService> profileServiceProvider;
   /**
    * OfferDataSource is the type TopUpDataProvider builds from the repository, the
    * frequent-recipients cache and the subjects. Those three therefore reach the screens both
    * directly and through it.
    */
   private final Provider<OfferDataSource> offerDataSourceProvider;
   private final Provider<StoredCardsSource> storedCardsSourceProvider;
   private final Provider<FeatureManager> featureManagerProvider;
   private final Provider<ContextualHelpSheetFactory> contextualHelpSheetFactoryProvider;
   private final Provider<NotificationService> notificationServiceProvider;

   /**
    * Private and reached only through create(). Its parameter order mirrors create() and the
    * module call in get(), and all three pass values purely by position.
    */
   private TopUpScreensFactory(TopUpModule module,
      Provider<TopUpRepository> topUpRepositoryProvider,
      Provider<TopUpSubjects> topUpSubjectsProvider,
      Provider<PhoneNumberTool> phoneNumberToolProvider,
      Provider<LanguageService> languageServiceProvider,
      Provider<OrderRepository> orderRepositoryProvider,
      Provider<DateFormatUtil> dateFormatUtilProvider,
      Provider<IPaymentSettingsProvider> paymentCmsSettingsProvider,
      Provider<PaymentSettings> paymentSettingsProvider,
      Provider<AnalyticsConfig> analyticsConfigProvider,
      Provider<AnalyticsTracker> analyticsTrackerProvider,
      Provider<FrequentRecipientsCache> frequentRecipientsCacheProvider,
      Provider<IServiceCmsSettingsProvider> serviceCmsSettingsProvider,
      Provider<ProfileService> profileServiceProvider,
      Provider<OfferDataSource> offerDataSourceProvider,
      Provider<StoredCardsSource> storedCardsSourceProvider,
      Provider<FeatureManager> featureManagerProvider,
      Provider<ContextualHelpSheetFactory> contextualHelpSheetFactoryProvider,
      Provider<NotificationService> notificationServiceProvider) {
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
    * Typed entry point that returns the raw-typed factory as Factory<TopUpScreens>; it only stores
    * the providers and resolves none of them.
    */
   public static Factory<TopUpScreens> create(TopUpModule module,
      Provider<TopUpRepository> topUpRepositoryProvider,
      Provider<TopUpSubjects> topUpSubjectsProvider,
      Provider<PhoneNumberTool> phoneNumberToolProvider,
      Provider<LanguageService> languageServiceProvider,
      Provider<OrderRepository> orderRepositoryProvider,
      Provider<DateFormatUtil> dateFormatUtilProvider,
      Provider<IPaymentSettingsProvider> paymentCmsSettingsProvider,
      Provider<PaymentSettings> paymentSettingsProvider,
      Provider<AnalyticsConfig> analyticsConfigProvider,
      Provider<AnalyticsTracker> analyticsTrackerProvider,
      Provider<FrequentRecipientsCache> frequentRecipientsCacheProvider,
      Provider<IServiceCmsSettingsProvider> serviceCmsSettingsProvider,
      Provider<ProfileService> profileServiceProvider,
      Provider<OfferDataSource> offerDataSourceProvider,
      Provider<StoredCardsSource> storedCardsSourceProvider,
      Provider<FeatureManager> featureManagerProvider,
      Provider<ContextualHelpSheetFactory> contextualHelpSheetFactoryProvider,
      Provider<NotificationService> notificationServiceProvider) {
      return new TopUpScreensFactory(module, topUpRepositoryProvider, topUpSubjectsProvider, phoneNumberToolProvider, languageServiceProvider, orderRepositoryProvider, dateFormatUtilProvider, paymentCmsSettingsProvider, paymentSettingsProvider, analyticsConfigProvider, analyticsTrackerProvider, frequentRecipientsCacheProvider, serviceCmsSettingsProvider, profileServiceProvider, offerDataSourceProvider, storedCardsSourceProvider, featureManagerProvider, contextualHelpSheetFactoryProvider, notificationServiceProvider);
   }

   @Override
   public final Object get() {
      // Arguments must stay in the exact order of the parameters of provideTopUpScreens; the
      // compiler flags a swap only when the types differ. Every provider is resolved on each call,
      // so whether instances are shared depends on those providers and on the module, not on this
      // factory.
      TopUpScreens screens = this.module.provideTopUpScreens(this.topUpRepositoryProvider.get(), this.topUpSubjectsProvider.get(), this.phoneNumberToolProvider.get(), this.languageServiceProvider.get(), this.orderRepositoryProvider.get(), this.dateFormatUtilProvider.get(), this.paymentCmsSettingsProvider.get(), this.paymentSettingsProvider.get(), this.analyticsConfigProvider.get(), this.analyticsTrackerProvider.get(), this.frequentRecipientsCacheProvider.get(), this.serviceCmsSettingsProvider.get(), this.profileServiceProvider.get(), this.offerDataSourceProvider.get(), this.storedCardsSourceProvider.get(), this.featureManagerProvider.get(), this.contextualHelpSheetFactoryProvider.get(), this.notificationServiceProvider.get());
      // Enforces the non-null contract of the binding with Dagger's standard message, failing here
      // rather than handing null to whatever injects TopUpScreens.
      if(screens == null) {
         throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
      } else {
         return screens;
      }
   }
}
