package app.core;

import com.meldalio.oneapp.screenlock.data.entity.ProfilePinStatusResponse;

import io.reactivex.Observable;

/**
 * The profile PIN's status on the backend (GET profilePin/permissions, the endpoint that the
 * payment API names), for the screen lock's settings.
 */
public class ProfilePinRepository {

    public final Api api;

    public ProfilePinRepository(ApiClientFactory apiClientFactory) {
        final PaymentApi payment = new ApiClient<PaymentApi>(apiClientFactory, null, apiClientFactory.getBaseUrl(), PaymentApi.class) {
        }.apiInterface;
        this.api = profileId -> payment.checkPinStatus(profileId).toObservable();
    }

    /** The status of the profile's PIN. */
    public interface Api {
        Observable<ProfilePinStatusResponse> getProfilePinStatus(String profileId);
    }
}
