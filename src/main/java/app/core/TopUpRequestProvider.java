/*
 * Dagger factory producing TopUpApiService from the module, given an API client factory, a network
 * response handler and the profile service. Each get() resolves the three providers in that order,
 * calls the module and rejects a null result.
 */
package app.core;

import com.meldalio.oneapp.topup.di.TopUpModule;
import javax.inject.Provider;
import dagger.internal.Factory;

public final class TopUpRequestProvider implements Factory {
   private final TopUpModule module;
   private final Provider<ApiClientFactory> apiClientFactoryProvider;
   private final Provider<NetworkApi.ApiResponseHandler> responseHandlerProvider;
   private final Provider<ProfileService> profileServiceProvider;

   /**
    * Private; instances are built only through create().
    */
   private TopUpRequestProvider(TopUpModule module,
      Provider<ApiClientFactory> apiClientFactoryProvider,
      Provider<NetworkApi.ApiResponseHandler> responseHandlerProvider,
      Provider<ProfileService> profileServiceProvider) {
      this.module = module;
      this.apiClientFactoryProvider = apiClientFactoryProvider;
      this.responseHandlerProvider = responseHandlerProvider;
      this.profileServiceProvider = profileServiceProvider;
   }

   /**
    * Returns the raw-typed factory as Factory<TopUpApiService>, an unchecked conversion.
    */
   public static Factory<TopUpApiService> create(TopUpModule module,
      Provider<ApiClientFactory> apiClientFactoryProvider,
      Provider<NetworkApi.ApiResponseHandler> responseHandlerProvider,
      Provider<ProfileService> profileServiceProvider) {
      return new TopUpRequestProvider(module, apiClientFactoryProvider, responseHandlerProvider, profileServiceProvider);
   }

   @Override
   public final Object get() {
      TopUpApiService apiService = this.module.provideTopUpRequest(this.apiClientFactoryProvider.get(), this.responseHandlerProvider.get(), this.profileServiceProvider.get());
      // Null is rejected with the message Dagger uses for non-nullable @Provides methods, so a
      // misconfigured module fails at injection time.
      if(apiService == null) {
         throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
      } else {
         return apiService;
      }
   }
}
