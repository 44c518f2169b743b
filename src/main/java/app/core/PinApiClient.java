/*
 * Wraps PinApi on the factory's base URL and adds request data before delegating. createPin stamps
 * a Device built from platform and model onto the caller's Pin, mutating that object, before
 * posting it. loginWithSso sends the stored session id as the Cookie header.
 */
package app.core;

import com.meldalio.oneapp.auth.api.response.CreatePinResponse;
import com.meldalio.oneapp.authinterface.api.request.SSOTokenRequest;
import com.meldalio.oneapp.authinterface.api.response.SSOTokenResponse;
import com.meldalio.oneapp.core.data.entity.Device;
import com.meldalio.oneapp.core.data.entity.Pin;
import io.reactivex.Single;

@Api
public final class PinApiClient extends ApiClient<PinApi> {

    protected final SessionStore session;

    public PinApiClient(ApiClientFactory factory, ResponseAdapter.ApiResponseHandler handler, SessionStore session) {
        super(factory, handler, factory.getBaseUrl(), PinApi.class);
        this.session = session;
    }

    public Single<CreatePinResponse> createPin(Pin pin, String platform, String deviceModel) {
        pin.setDevice(new Device(platform, deviceModel));
        return this.apiInterface.createPin(this.mEnvironment.getUrl(), pin);
    }

    public Single<SSOTokenResponse> loginWithSso(String token, SSOTokenRequest ssoTokenRequest) {
        // The session id is read when this method is called, so a later session change only
        // affects later calls.
        return this.apiInterface.ssoLogin(token, this.session.getSessionId(), ssoTokenRequest);
    }
}
