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

@Api
public interface PinApi {
    @DeleteRequest(value = "login/")
    CmsDictionary login(@QueryParam(name="deviceId") String deviceId);

    /**
     * After services are added, these cached entries are dropped so the next reads refetch them.
     * The four mutating calls below use the same five keys, so keep all lists in sync.
     */
    @InvalidatesCache(keys = {"profile", "bills", "messages", "payment_methods", "topup_offers"})
    @PostRequest(value="addServices/")
    Deferred<DiscoverServicesResponse> addServices(@BodyParam LoginRequest loginRequest);

    @PostRequest(value="adminLogin/")
    Deferred<Void> adminLogin(@BodyParam AdminLoginRequest adminLoginRequest);

    /**
     * The Authorization value is supplied by the caller on each call rather than set as a static
     * header.
     */
    @PostRequest(value="pin/")
    Deferred<CreatePinResponse> createPin(@HeaderParam(name="Authorization") String authorizationHeader, @BodyParam Pin pin);

    @PostRequest(value="profilePin/validate")
    CmsDictionary validateProfilePin(@BodyParam UpdatePinRequest updatePinRequest);

    @PostRequest(value="servicePin/")
    Deferred<CreatePinResponse> createServicePin(@BodyParam Pin pin);

    /**
     * The Cookie header carries the caller's session value alongside the Authorization token.
     */
    @PostRequest(value="sso")
    Deferred<SSOTokenResponse> ssoLogin(@HeaderParam(name="Authorization") String authorizationHeader, @HeaderParam(name="Cookie") String cookies, @BodyParam SSOTokenRequest loginRequest);

    /**
     * The no-cache header makes each call fetch the current permission status instead of a stored
     * copy.
     */
    @GetRequest(value="profilePin/permissions")
    @StaticHeaders(value="Cache-Control: no-cache")
    Deferred<ProfilePinStatusResponse> getProfilePinStatus(@QueryParam(name="profileId") String profileId);

    @PutRequest(value="profilePin/modify")
    CmsDictionary modifyProfilePin(@BodyParam UpdatePinRequest updatePinRequest);

    @InvalidatesCache(keys = {"profile", "bills", "messages", "payment_methods", "topup_offers"})
    @PutRequest(value="servicePin/")
    CmsDictionary updateServicePin(@BodyParam Pin pin);

    @InvalidatesCache(keys = {"profile", "bills", "messages", "payment_methods", "topup_offers"})
    @PutRequest(value="pin/")
    CmsDictionary updatePin(@BodyParam Pin pin);

    /**
     * This hits the same addServices/ endpoint as addServices, but sends a Pin body instead of a
     * LoginRequest.
     */
    @InvalidatesCache(keys = {"profile", "bills", "messages", "payment_methods", "topup_offers"})
    @PostRequest(value="addServices/")
    Deferred<DiscoverServicesResponse> addServicesForPin(@BodyParam Pin pin);
}
