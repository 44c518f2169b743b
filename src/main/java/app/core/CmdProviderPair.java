/*
 * Dagger factory that produces a ProlongationApiProvider from CmdModule.provideProlongationApi.
 * The module method is fed an ApiClientFactory and an ApiResponseHandler, each taken from its
 * provider at call time. create is the only way to build one, since the constructor is private.
 * Each get asks both providers again and calls the module anew, so any reuse of the result depends
 * on those providers and on the module.
 */
package app.core;

import javax.inject.Provider;

import com.meldalio.oneapp.cmd.di.CmdModule;
import dagger.internal.Factory;

public final class CmdProviderPair implements Factory<ProlongationApiProvider> {
    private final Provider<ApiClientFactory> apiClientFactoryProvider;
    private final Provider<RemoteApi.ApiResponseHandler> responseHandlerProvider;
    private final CmdModule module;

    private CmdProviderPair(final CmdModule module, final Provider<ApiClientFactory> apiClientFactoryProvider, final Provider<RemoteApi.ApiResponseHandler> responseHandlerProvider) {
        this.module = module;
        this.apiClientFactoryProvider = apiClientFactoryProvider;
        this.responseHandlerProvider = responseHandlerProvider;
    }

    public static Factory<ProlongationApiProvider> create(final CmdModule module, final Provider<ApiClientFactory> apiClientFactoryProvider, final Provider<RemoteApi.ApiResponseHandler> responseHandlerProvider) {
        return new CmdProviderPair(module, apiClientFactoryProvider, responseHandlerProvider);
    }

    @Override
    public final ProlongationApiProvider get() {
        final ProlongationApiProvider prolongationApiProvider = this.module.provideProlongationApi(this.apiClientFactoryProvider.get(), this.responseHandlerProvider.get());
        // Rejects a null module result, so consumers never receive null from this factory.
        if (prolongationApiProvider == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        }
        return prolongationApiProvider;
    }
}
