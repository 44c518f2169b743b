package app.core;

import io.reactivex.Completable;
import retrofit2.http.Body;
import retrofit2.http.POST;
import retrofit2.http.Path;

/**
 * The backend's profile and self-care requests of the smaller service screens.
 */
public interface SmallerApi {

    /** Sends a validation link to the e-mail address, which becomes the profile's once confirmed. */
    @POST("profiles/{profileId}/email/validation/")
    Completable validateEmail(@Path("profileId") String profileId, @Body EmailValidationRequest request);

    final class EmailValidationRequest {
        public final String email;

        public EmailValidationRequest(String email) {
            this.email = email;
        }
    }
}
