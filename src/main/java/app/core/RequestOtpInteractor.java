package app.core;

import com.meldalio.oneapp.core.data.entity.Pin;

import io.reactivex.Single;
import io.reactivex.schedulers.Schedulers;

/**
 * Sends the call list's one-time password request (PATCH otp/); the answer carries the nonce that
 * the password's check goes with.
 */
public class RequestOtpInteractor {

    protected final SmallerServiceRepository apiClient;
    protected final DataSource dataStore;
    protected final SessionManager sessionStore;

    public RequestOtpInteractor(SmallerServiceRepository apiClient, DataSource dataStore, SessionManager sessionStore) {
        this.apiClient = apiClient;
        this.dataStore = dataStore;
        this.sessionStore = sessionStore;
    }

    public Single<Pin> requestOtp(Pin pin) {
        return apiClient.requestOtp(pin).subscribeOn(Schedulers.io());
    }
}
