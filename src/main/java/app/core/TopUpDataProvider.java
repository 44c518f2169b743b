package app.core;

import com.meldalio.oneapp.topup.di.TopUpModule;
import javax.inject.Provider;
import dagger.internal.Factory;

/**
 * Supplies OfferDataSource from the repository, the recipients cache and TopUpSubjects. All three
 * come from sibling factories in this package.
 */
public final class TopUpDataProvider implements Factory {
   private final TopUpModule module;
   private final Provider<TopUpRepository> topUpRepositoryProvider;
   private final Provider<FrequentRecipientsCache> frequentRecipientsCacheProvider;
   private final Provider<TopUpSubjects> topUpSubjectsProvider;

   private TopUpDataProvider(TopUpModule module,
      Provider<TopUpRepository> topUpRepositoryProvider,
      Provider<FrequentRecipientsCache> frequentRecipientsCacheProvider,
      Provider<TopUpSubjects> topUpSubjectsProvider) {
      this.module = module;
      this.topUpRepositoryProvider = topUpRepositoryProvider;
      this.frequentRecipientsCacheProvider = frequentRecipientsCacheProvider;
      this.topUpSubjectsProvider = topUpSubjectsProvider;
   }

   public static Factory<OfferDataSource> create(TopUpModule module,
      Provider<TopUpRepository> topUpRepositoryProvider,
      Provider<FrequentRecipientsCache> frequentRecipientsCacheProvider,
      Provider<TopUpSubjects> topUpSubjectsProvider) {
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
