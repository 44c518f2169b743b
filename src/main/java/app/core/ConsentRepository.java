/*
 * Fetches the notifications onboarding consents for the current profile. It first takes the
 * profile ID as a Single from ProfileService, then hands it to NotificationsConsentMapper, which
 * calls the API client built by the superclass.
 */
package app.core;

import io.reactivex.functions.Function;

import com.meldalio.oneapp.setting.api.model.Consent;

import java.util.List;
import io.reactivex.Single;
import io.reactivex.internal.functions.ObjectHelper;
import io.reactivex.plugins.RxJavaPlugins;

public final class ConsentRepository extends ApiClient<ConsentApi> {

    public final ProfileService store;

    public ConsentRepository(ApiClientFactory clientFactory, ResponseHandlers.ApiResponseHandler responseHandler,
            ProfileService store) {
        // The client targets the factory's base URL, and the mappers reach it through
        // apiInterface.
        super(clientFactory, responseHandler, clientFactory.getBaseUrl(), ConsentApi.class);
        this.store = store;
    }

    public final Single<List<Consent>> getConsents(boolean personalized) {
        Single profileId = store.getProfileId();
        // The personalized flag is captured here and later sent as the personalizedContent query
        // value.
        NotificationsConsentMapper mapper = new NotificationsConsentMapper(this, personalized);
        ObjectHelper.requireNonNull(mapper, "mapper is null");
        Single flatMapped = new DeferredFlatMap<>(profileId, mapper);
        // route through the global assembly hook when one is installed
        return RxJavaPlugins.onAssembly(flatMapped);
    }

}
