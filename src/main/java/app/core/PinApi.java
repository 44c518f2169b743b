/*
 * Declares the PIN, login, SSO and service-discovery HTTP endpoints as a Retrofit interface whose
 * relative paths resolve against the base URL the client is built with. PinApiClient passes
 * PinApi.class to its ApiClient base and calls createPin and ssoLogin. Methods return an RxJava
 * Single when a response body is read and a Completable when only success or failure matters, and
 * with Retrofit's RxJava adapter no request is sent until the result is subscribed.
 */
package app.core;

import com.meldalio.oneapp.auth.api.request.AdminLoginRequest;
import com.meldalio.oneapp.auth.api.request.LoginRequest;
import com.meldalio.oneapp.auth.api.request.UpdatePinRequest;
import com.meldalio.oneapp.auth.api.response.CreatePinResponse;
import com.meldalio.oneapp.auth.api.response.DiscoverServicesResponse;
import com.meldalio.oneapp.auth.api.response.ProfilePinStatusResponse;
import com.meldalio.oneapp.authinterface.api.request.SSOTokenRequest;
import com.meldalio.oneapp.authinterface.api.response.SSOTokenResponse;
import com.meldalio.oneapp.core.data.entity.Pin;
import io.reactivex.Single;
import retrofit2.http.POST;
import retrofit2.http.GET;
import retrofit2.http.PUT;
import retrofit2.http.DELETE;
import retrofit2.http.Body;
import retrofit2.http.Query;
import retrofit2.http.Header;
import retrofit2.http.Headers;
import io.reactivex.Completable;

@Api
public interface PinApi {
    @DELETE(value = "login/")
    Completable login(@Query(value ="deviceId") String deviceId);

    @CacheEvict(keys = {"profile", "bills", "messages", "payment_methods", "topup_offers"})
    @POST(value="addServices/")
    Single<DiscoverServicesResponse> addServices(@Body LoginRequest loginRequest);

    @POST(value="adminLogin/")
    Single<Void> adminLogin(@Body AdminLoginRequest adminLoginRequest);

    @POST(value="pin/")
    Single<CreatePinResponse> createPin(@Header(value ="Authorization") String authorizationHeader, @Body Pin pin);

    @POST(value="profilePin/validate")
    Completable validateProfilePin(@Body UpdatePinRequest updatePinRequest);

    @POST(value="servicePin/")
    Single<CreatePinResponse> createServicePin(@Body Pin pin);

    @POST(value="sso")
    Single<SSOTokenResponse> ssoLogin(@Header(value ="Authorization") String authorizationHeader, @Header(value ="Cookie") String cookies, @Body SSOTokenRequest loginRequest);

    /**
     * The Cache-Control: no-cache request header makes HTTP caches revalidate with the server
     * before reusing a stored response, so the status is always checked with the server.
     */
    @GET(value="profilePin/permissions")
    @Headers(value="Cache-Control: no-cache")
    Single<ProfilePinStatusResponse> getProfilePinStatus(@Query(value ="profileId") String profileId);

    @PUT(value="profilePin/modify")
    Completable modifyProfilePin(@Body UpdatePinRequest updatePinRequest);

    @CacheEvict(keys = {"profile", "bills", "messages", "payment_methods", "topup_offers"})
    @PUT(value="servicePin/")
    Completable updateServicePin(@Body Pin pin);

    @CacheEvict(keys = {"profile", "bills", "messages", "payment_methods", "topup_offers"})
    @PUT(value="pin/")
    Completable updatePin(@Body Pin pin);

    /**
     * Uses the same addServices/ POST path as addServices; the two methods differ only in body
     * type, a Pin here and a LoginRequest there.
     */
    @CacheEvict(keys = {"profile", "bills", "messages", "payment_methods", "topup_offers"})
    @POST(value="addServices/")
    Single<DiscoverServicesResponse> addServicesForPin(@Body Pin pin);
}
