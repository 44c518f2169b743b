/*
 * Dagger factory that builds a TopUpMarker by calling the module's provider method. On each get it
 * passes in a FrequentRecipientsCache drawn from the injected Provider.
 */
package app.core;

import com.meldalio.oneapp.topup.di.TopUpModule;
import javax.inject.Provider;
import dagger.internal.Factory;

public final class TopUpServiceFactory implements Factory {

    private final TopUpModule module;

    private final Provider<FrequentRecipientsCache> cacheProvider;

    private TopUpServiceFactory(TopUpModule topUpModule, Provider<FrequentRecipientsCache> injectionProvider) {
        this.module = topUpModule;
        this.cacheProvider = injectionProvider;
    }

    public static Factory<TopUpMarker> create(TopUpModule topUpModule, Provider<FrequentRecipientsCache> injectionProvider) {
        return new TopUpServiceFactory(topUpModule, injectionProvider);
    }

    @Override
    public final Object get() {
        // The cache provider is queried on every call, so each get may yield a new marker.
        TopUpMarker marker = this.module.provideTopUpMarker(this.cacheProvider.get());
        // A null from the module becomes a NullPointerException, because the provider method is
        // not marked @Nullable.
        if (marker == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        }
        return marker;
    }
}
