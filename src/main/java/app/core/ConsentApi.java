package app.core;

import com.meldalio.oneapp.setting.api.model.BaseConsent;
import com.meldalio.oneapp.setting.api.model.Consent;
import com.meldalio.oneapp.setting.api.model.ConsentGroupContainer;

import java.util.List;

@Api
public interface ConsentApi {
    /**
     * The type query parameter picks the consent set. In this code it is "notifications" or
     * "consent".
     */
    @GET("profiles/{id}/consents/onboarding/")
    @Adapter(value = "consents")
    Deferred<List<Consent>> getOnboardingConsents(@ById(value = "id") String profileId, @Query(name = "type") String type, @Query(name = "personalizedContent") boolean personalized);

    /**
     * Sends the whole consent list as the request body and returns the consents as stored.
     */
    @PUT("profiles/{id}/consents/")
    @AdapterUpdate(value = "consents")
    Deferred<List<BaseConsent>> updateConsents(@ById(value = "id") String profileId, @Body List<BaseConsent> consents);

    /**
     * Returns the grouped settings consents rather than a flat list.
     */
    @GET("profiles/{id}/consents/settings/")
    @Adapter(value = "consents")
    Deferred<ConsentGroupContainer> getConsentSettings(@ById(value = "id") String profileId, @Query(name = "personalizedContent") boolean personalized);
}
