/*
 * Declares the Retrofit endpoints of sign-in, recovery, one-time PINs and log-out. Each method
 * returns an RxJava Single or Completable. The POST calls send their request object as the body.
 * Retrofit resolves the relative paths against the client's base URL. Only the calls that sign a
 * user in (login, socialLogin, verifyPin and headerEnrichmentLogin) return a LoginResponse. The
 * others only report success or failure.
 */
package app.core;

import com.meldalio.oneapp.auth.api.request.LoginRequest;
import com.meldalio.oneapp.auth.api.request.OtpRequest;
import com.meldalio.oneapp.auth.api.request.RecoveryRequest;
import com.meldalio.oneapp.auth.api.response.LoginResponse;

import io.reactivex.Completable;
import io.reactivex.Single;
import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.Query;
import retrofit2.http.POST;

/**
 * The backend's sign-in endpoints: login, log-out, credentials recovery and one-time PINs.
 */
public interface AuthApi {

    @POST("login/")
    Single<LoginResponse> login(@Body LoginRequest loginRequest);

    @POST("login/social/")
    Single<LoginResponse> socialLogin(@Body com.meldalio.oneapp.auth.api.request.SocialLoginRequest request);

    @POST("recovery/password/")
    Completable recoverPassword(@Body RecoveryRequest request);

    @POST("recovery/username/")
    Completable recoverUsername(@Body RecoveryRequest request);

    /**
     * This call only asks for a PIN to be sent and returns nothing to read. The signed-in response
     * comes from verifyPin.
     */
    @POST("otp/request/")
    Completable requestPin(@Body OtpRequest request);

    @POST("otp/verify/")
    Single<LoginResponse> verifyPin(@Body OtpRequest request);

    /** The sign-in of the line that the mobile network names in the request's header. */
    @POST("login/header-enrichment/")
    Single<LoginResponse> headerEnrichmentLogin(@Query("deviceId") String deviceId);

    @DELETE("login/")
    Completable logout(@Query("deviceId") String deviceId);
}
