/*
 * Dagger factory that builds the TopUpRepository from the API service and the top-up subjects
 * through the module. It resolves both providers on each get() and rejects a null result.
 */
package app.core;

import com.meldalio.oneapp.topup.di.TopUpModule;
import javax.inject.Provider;
import dagger.internal.Factory;

public final class TopUpUseCaseProvider implements Factory {
   private final TopUpModule module;
   private final Provider<TopUpApiService> apiServiceProvider;
   private final Provider<TopUpSubjects> topUpSubjectsProvider;

   private TopUpUseCaseProvider(TopUpModule module,
      Provider<TopUpApiService> apiServiceProvider,
      Provider<TopUpSubjects> topUpSubjectsProvider) {
      this.module = module;
      this.apiServiceProvider = apiServiceProvider;
      this.topUpSubjectsProvider = topUpSubjectsProvider;
   }

   /**
    * Returns the raw-typed factory as Factory<TopUpRepository>.
    */
   public static Factory<TopUpRepository> create(TopUpModule module,
      Provider<TopUpApiService> apiServiceProvider,
      Provider<TopUpSubjects> topUpSubjectsProvider) {
      return new TopUpUseCaseProvider(module, apiServiceProvider, topUpSubjectsProvider);
   }

   @Override
   public final Object get() {
      // Subjects are resolved with get() here, while TopUpInteractorProvider builds TopUpSubjects
      // from a TopUpRepository provider, so these two bindings depend on each other.
      TopUpRepository repository = this.module.provideTopUpRepository(this.apiServiceProvider.get(), this.topUpSubjectsProvider.get());
      if(repository == null) {
         throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
      } else {
         return repository;
      }
   }
}
