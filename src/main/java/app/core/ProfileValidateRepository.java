package app.core;

import io.reactivex.Completable;

/**
 * Sends the e-mail validation request through the backend client of the service screens.
 */
public class ProfileValidateRepository extends ApiClient<SmallerApi> {

    /** Made with the environment and response handler of the service area's client. */
    public ProfileValidateRepository(ApiClient<?> serviceApi) {
        super(serviceApi.mEnvironment, serviceApi.responseHandler, serviceApi.mEnvironment.getBaseUrl(), SmallerApi.class);
    }

    public Completable validateEmail(String profileId, String email) {
        return apiInterface.validateEmail(profileId, new SmallerApi.EmailValidationRequest(email));
    }
}
