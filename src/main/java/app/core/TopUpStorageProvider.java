package app.core;

import android.content.Context;

import com.google.gson.Gson;
import com.meldalio.oneapp.topup.di.TopUpModule;

/**
 * Supplies FrequentRecipientsCache from an Android Context, the storage config and a Gson
 * instance. It keeps no instance, so every get() builds through the module again.
 */
public final class TopUpStorageProvider implements BaseFactory {
   private final TopUpModule module;
   private final InjectionProvider<Context> contextProvider;
   private final InjectionProvider<StorageConfig> storageConfigProvider;
   private final InjectionProvider<Gson> gsonProvider;

   private TopUpStorageProvider(TopUpModule module,
      InjectionProvider<Context> contextProvider,
      InjectionProvider<StorageConfig> storageConfigProvider,
      InjectionProvider<Gson> gsonProvider) {
      this.module = module;
      this.contextProvider = contextProvider;
      this.storageConfigProvider = storageConfigProvider;
      this.gsonProvider = gsonProvider;
   }

   public static BaseFactory<FrequentRecipientsCache> create(TopUpModule module,
      InjectionProvider<Context> contextProvider,
      InjectionProvider<StorageConfig> storageConfigProvider,
      InjectionProvider<Gson> gsonProvider) {
      return new TopUpStorageProvider(module, contextProvider, storageConfigProvider, gsonProvider);
   }

   @Override
   public final Object get() {
      // All three providers are resolved before the module call. A null cache is rejected below
      // rather than returned.
      FrequentRecipientsCache cache = this.module.provideFrequentRecipientsCache(this.contextProvider.get(), this.storageConfigProvider.get(), this.gsonProvider.get());
      if(cache == null) {
         throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
      } else {
         return cache;
      }
   }
}
