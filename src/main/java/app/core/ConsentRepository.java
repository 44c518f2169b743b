package app.core;

import io.reactivex.functions.Function;

import com.meldalio.oneapp.setting.api.model.Consent;

import java.util.List;

/**
 * Consent endpoints bound to the base URL of the client factory. Every request is keyed by the
 * profile id read from store.
 */
public final class ConsentRepository extends ApiClient<ConsentApi> {

    public final ProfileService store;

    public ConsentRepository(ApiClientFactory clientFactory, ResponseHandlers.ApiResponseHandler responseHandler,
            ProfileService store) {
        super(clientFactory, responseHandler, clientFactory.getBaseUrl(), ConsentApi.class);
        this.store = store;
    }

    /**
     * Chains the profile id lookup into a request for "notifications" onboarding consents. The
     * personalized flag becomes the personalizedContent query parameter.
     */
    public final Deferred<List<Consent>> getConsents(boolean personalized) {
        Deferred profileId = store.getProfileId();
        NotificationsConsentMapper mapper = new NotificationsConsentMapper(this, personalized);
        // This fails early if mapper is null, before the flat-map is built.
        NullChecks.requireNonNull(mapper, "mapper is null");
        Deferred flatMapped = new DeferredFlatMap<>(profileId, mapper);
        // route through the global assembly hook when one is installed
        Function onAssembly = AssemblyHooks.onDeferredAssembly;
        return onAssembly != null ? (Deferred) AssemblyHooks.apply(onAssembly, flatMapped) : flatMapped;
    }

}
