package app.core;

import com.meldalio.oneapp.service.api.request.TvChangePinRequest;

import com.meldalio.oneapp.core.data.entity.Pin;

import io.reactivex.Completable;
import io.reactivex.Single;

/**
 * The service requests of the smaller service screens (ManageServicesApi), made with the
 * environment and response handler of the service area's client.
 */
public class SmallerServiceRepository extends ApiClient<ManageServicesApi> {

    public SmallerServiceRepository(ApiClient<?> serviceApi) {
        super(serviceApi.mEnvironment, serviceApi.responseHandler, serviceApi.mEnvironment.getBaseUrl(), ManageServicesApi.class);
    }

    /** Sets the main PIN of a TV service. */
    public Completable changeTvPin(String serviceId, String pin) {
        return apiInterface.changeTvPin(serviceId, new TvChangePinRequest(pin));
    }

    /** Sends a one-time password for the PIN's context and number (PATCH otp/); the answer holds its nonce. */
    public Single<Pin> requestOtp(Pin pin) {
        return apiInterface.updatePinOtp(pin);
    }

    /** The id of the user's first profile (GET profiles/). */
    public Single<String> getFirstProfileId() {
        return apiInterface.getProfilesNoCache(false, null, false, false, false, false, null, false)
                .map(profiles -> profiles.get(0).getId());
    }

    /** Sets up the profile's login (the e-mail or user name given, if any) and its password. */
    public Completable setUpProfile(String profileId, String email, String username, String password) {
        java.util.Map<String, String> login = new java.util.LinkedHashMap<>();
        if (email != null) {
            login.put("email", email);
        }
        if (username != null) {
            login.put("userName", username);
        }
        login.put("password", password);
        return apiInterface.setUpProfile(profileId, login);
    }

    /** Checks the PIN's one-time password with its nonce (POST otp/). */
    public Single<Pin> verifyOtp(Pin pin) {
        return apiInterface.submitPinOtp(pin);
    }
}
