package app.core;

import com.meldalio.oneapp.service.data.entities.profile.SC.SCCredentials;

import io.reactivex.Single;
import retrofit2.http.GET;
import retrofit2.http.POST;

/** The user's hotspot credentials of seamless connectivity at the backend: read them, ask for a new password. */
public class SCCredentialsService extends ApiClient<SCCredentialsService.Endpoints> {

    public interface Endpoints {
        @GET("seamlessConnectivity/credentials")
        Single<SCCredentials> getCredentials();

        @POST("seamlessConnectivity/credentials/password")
        Single<SCCredentials> requestPassword();
    }

    public SCCredentialsService(ApiClientFactory environment, RemoteApi.ApiResponseHandler responseHandler) {
        super(environment, responseHandler, environment.getBaseUrl(), Endpoints.class);
    }

    public Single<SCCredentials> getCredentials() {
        return apiInterface.getCredentials();
    }

    /** A new password; the backend answers 429 once the user's new passwords are used up. */
    public Single<SCCredentials> requestPassword() {
        return apiInterface.requestPassword();
    }
}
