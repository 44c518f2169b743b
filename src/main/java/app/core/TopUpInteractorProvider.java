/*
 * Dagger factory that builds TopUpSubjects from the module and fails fast if the module returns
 * null.
 */
package app.core;

import com.meldalio.oneapp.topup.di.TopUpModule;
import javax.inject.Provider;
import dagger.internal.Factory;

public final class TopUpInteractorProvider implements Factory {
   private final TopUpModule module;
   private final Provider<TopUpRepository> topUpRepositoryProvider;

   private TopUpInteractorProvider(TopUpModule module, Provider<TopUpRepository> topUpRepositoryProvider) {
      this.module = module;
      this.topUpRepositoryProvider = topUpRepositoryProvider;
   }

   /**
    * Returns the raw-typed factory as Factory<TopUpSubjects>.
    */
   public static Factory<TopUpSubjects> create(TopUpModule module, Provider<TopUpRepository> topUpRepositoryProvider) {
      return new TopUpInteractorProvider(module, topUpRepositoryProvider);
   }

   @Override
   public final Object get() {
      // Hands the repository provider itself through ProviderHelper.unwrap rather than calling
      // get() as the other factories here do. TopUpUseCaseProvider builds the repository from
      // TopUpSubjects, so these two bindings refer to each other.
      TopUpSubjects subjects = this.module.provideTopUpSubjects(ProviderHelper.unwrap(this.topUpRepositoryProvider));
      if(subjects == null) {
         throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
      } else {
         return subjects;
      }
   }
}
