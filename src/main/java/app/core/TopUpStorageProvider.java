/*
 * Dagger factory for the FrequentRecipientsCache, which the module builds from the Android
 * Context, a storage configuration and a Gson instance. Dependencies are resolved on each get(),
 * and a null cache from the module is rejected.
 */
package app.core;

import android.content.Context;

import com.google.gson.Gson;
import com.meldalio.oneapp.topup.di.TopUpModule;
import javax.inject.Provider;
import dagger.internal.Factory;

public final class TopUpStorageProvider implements Factory {
   private final TopUpModule module;
   private final Provider<Context> contextProvider;
   private final Provider<StorageConfig> storageConfigProvider;
   private final Provider<Gson> gsonProvider;

   private TopUpStorageProvider(TopUpModule module,
      Provider<Context> contextProvider,
      Provider<StorageConfig> storageConfigProvider,
      Provider<Gson> gsonProvider) {
      this.module = module;
      this.contextProvider = contextProvider;
      this.storageConfigProvider = storageConfigProvider;
      this.gsonProvider = gsonProvider;
   }

   /**
    * Returns the raw-typed factory as Factory<FrequentRecipientsCache>.
    */
   public static Factory<FrequentRecipientsCache> create(TopUpModule module,
      Provider<Context> contextProvider,
      Provider<StorageConfig> storageConfigProvider,
      Provider<Gson> gsonProvider) {
      return new TopUpStorageProvider(module, contextProvider, storageConfigProvider, gsonProvider);
   }

   @Override
   public final Object get() {
      // Context, storage config and Gson are resolved in that order to match the module method's
      // parameter list.
      FrequentRecipientsCache cache = this.module.provideFrequentRecipientsCache(this.contextProvider.get(), this.storageConfigProvider.get(), this.gsonProvider.get());
      // Fails fast with Dagger's standard message rather than injecting null.
      if(cache == null) {
         throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
      } else {
         return cache;
      }
   }
}
