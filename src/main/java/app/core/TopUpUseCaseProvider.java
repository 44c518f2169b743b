package app.core;

import com.meldalio.oneapp.topup.di.TopUpModule;

/**
 * Supplies TopUpRepository from the API service and TopUpSubjects. Its output feeds
 * TopUpInteractorProvider, which also builds TopUpSubjects.
 */
public final class TopUpUseCaseProvider implements BaseFactory {
   private final TopUpModule module;
   private final InjectionProvider<TopUpApiService> apiServiceProvider;
   private final InjectionProvider<TopUpSubjects> topUpSubjectsProvider;

   private TopUpUseCaseProvider(TopUpModule module,
      InjectionProvider<TopUpApiService> apiServiceProvider,
      InjectionProvider<TopUpSubjects> topUpSubjectsProvider) {
      this.module = module;
      this.apiServiceProvider = apiServiceProvider;
      this.topUpSubjectsProvider = topUpSubjectsProvider;
   }

   public static BaseFactory<TopUpRepository> create(TopUpModule module,
      InjectionProvider<TopUpApiService> apiServiceProvider,
      InjectionProvider<TopUpSubjects> topUpSubjectsProvider) {
      return new TopUpUseCaseProvider(module, apiServiceProvider, topUpSubjectsProvider);
   }

   @Override
   public final Object get() {
      // Both inputs are resolved on every call. A null repository is refused with a
      // NullPointerException.
      TopUpRepository repository = this.module.provideTopUpRepository(this.apiServiceProvider.get(), this.topUpSubjectsProvider.get());
      if(repository == null) {
         throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
      } else {
         return repository;
      }
   }
}
