/*
 * Declares the Retrofit endpoints for a profile's consents. Two GET calls read either the
 * onboarding consents or the grouped settings consents, and one PUT writes a list back. Each call
 * returns an RxJava Single.
 */
package app.core;

import com.meldalio.oneapp.setting.api.model.BaseConsent;
import com.meldalio.oneapp.setting.api.model.Consent;
import com.meldalio.oneapp.setting.api.model.ConsentGroupContainer;

import java.util.List;
import io.reactivex.Single;
import retrofit2.http.GET;
import retrofit2.http.PUT;
import retrofit2.http.Body;
import retrofit2.http.Query;
import retrofit2.http.Path;

@Api
public interface ConsentApi {
    /**
     * The three arguments fill the id path segment and the type and personalizedContent query
     * values.
     */
    @GET("profiles/{id}/consents/onboarding/")
    @Adapter(value = "consents")
    Single<List<Consent>> getOnboardingConsents(@Path(value = "id") String profileId, @Query(value = "type") String type, @Query(value = "personalizedContent") boolean personalized);

    @PUT("profiles/{id}/consents/")
    @AdapterUpdate(value = "consents")
    Single<List<BaseConsent>> updateConsents(@Path(value = "id") String profileId, @Body List<BaseConsent> consents);

    @GET("profiles/{id}/consents/settings/")
    @Adapter(value = "consents")
    Single<ConsentGroupContainer> getConsentSettings(@Path(value = "id") String profileId, @Query(value = "personalizedContent") boolean personalized);
}
