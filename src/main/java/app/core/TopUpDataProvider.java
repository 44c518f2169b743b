package app.core;

import com.meldalio.oneapp.topup.di.TopUpModule;

/**
 * Supplies OfferDataSource from the repository, the recipients cache and TopUpSubjects. All three
 * come from sibling factories in this package.
 */
public final class TopUpDataProvider implements BaseFactory {
   private final TopUpModule module;
   private final InjectionProvider<TopUpRepository> topUpRepositoryProvider;
   private final InjectionProvider<FrequentRecipientsCache> frequentRecipientsCacheProvider;
   private final InjectionProvider<TopUpSubjects> topUpSubjectsProvider;

   private TopUpDataProvider(TopUpModule module,
      InjectionProvider<TopUpRepository> topUpRepositoryProvider,
      InjectionProvider<FrequentRecipientsCache> frequentRecipientsCacheProvider,
      InjectionProvider<TopUpSubjects> topUpSubjectsProvider) {
      this.module = module;
      this.topUpRepositoryProvider = topUpRepositoryProvider;
      this.frequentRecipientsCacheProvider = frequentRecipientsCacheProvider;
      this.topUpSubjectsProvider = topUpSubjectsProvider;
   }

   public static BaseFactory<OfferDataSource> create(TopUpModule module,
      InjectionProvider<TopUpRepository> topUpRepositoryProvider,
      InjectionProvider<FrequentRecipientsCache> frequentRecipientsCacheProvider,
      InjectionProvider<TopUpSubjects> topUpSubjectsProvider) {
      return new TopUpDataProvider(module, topUpRepositoryProvider, frequentRecipientsCacheProvider, topUpSubjectsProvider);
   }

   @Override
   public final Object get() {
      // Each get() resolves the three inputs again and calls the module. A null data source is
      // refused rather than returned.
      OfferDataSource dataSource = this.module.provideOfferDataSource(this.topUpRepositoryProvider.get(), this.frequentRecipientsCacheProvider.get(), this.topUpSubjectsProvider.get());
      if(dataSource == null) {
         throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
      } else {
         return dataSource;
      }
   }
}
