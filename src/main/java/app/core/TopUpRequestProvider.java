package app.core;

import com.meldalio.oneapp.topup.di.TopUpModule;

/**
 * Supplies TopUpApiService from the API client factory, a response handler and the profile
 * service. TopUpUseCaseProvider consumes this service to build the repository.
 */
public final class TopUpRequestProvider implements BaseFactory {
   private final TopUpModule module;
   private final InjectionProvider<ApiClientFactory> apiClientFactoryProvider;
   private final InjectionProvider<NetworkApi.ApiResponseHandler> responseHandlerProvider;
   private final InjectionProvider<ProfileService> profileServiceProvider;

   private TopUpRequestProvider(TopUpModule module,
      InjectionProvider<ApiClientFactory> apiClientFactoryProvider,
      InjectionProvider<NetworkApi.ApiResponseHandler> responseHandlerProvider,
      InjectionProvider<ProfileService> profileServiceProvider) {
      this.module = module;
      this.apiClientFactoryProvider = apiClientFactoryProvider;
      this.responseHandlerProvider = responseHandlerProvider;
      this.profileServiceProvider = profileServiceProvider;
   }

   public static BaseFactory<TopUpApiService> create(TopUpModule module,
      InjectionProvider<ApiClientFactory> apiClientFactoryProvider,
      InjectionProvider<NetworkApi.ApiResponseHandler> responseHandlerProvider,
      InjectionProvider<ProfileService> profileServiceProvider) {
      return new TopUpRequestProvider(module, apiClientFactoryProvider, responseHandlerProvider, profileServiceProvider);
   }

   @Override
   public final Object get() {
      // The three dependencies are resolved in argument order on every call. A null service from
      // the module is refused with a NullPointerException.
      TopUpApiService apiService = this.module.provideTopUpRequest(this.apiClientFactoryProvider.get(), this.responseHandlerProvider.get(), this.profileServiceProvider.get());
      if(apiService == null) {
         throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
      } else {
         return apiService;
      }
   }
}
