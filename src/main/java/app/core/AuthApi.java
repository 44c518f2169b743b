package app.core;

import com.meldalio.oneapp.auth.api.request.LoginRequest;
import com.meldalio.oneapp.auth.api.response.LoginResponse;

import io.reactivex.Single;
import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * The backend's sign-in endpoint; signing out is PinApi's DELETE on the same path.
 */
public interface AuthApi {

    @POST("login/")
    Single<LoginResponse> login(@Body LoginRequest loginRequest);
}
