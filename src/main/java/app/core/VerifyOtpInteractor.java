/*
 * Wraps the repository's two one-time password calls as Singles subscribed on RxJava's io
 * scheduler, so the network work leaves the caller's thread. Each call yields the Pin the
 * repository emits, and the presenter reads its nonce.
 */
package app.core;

import com.meldalio.oneapp.core.data.entity.Pin;
import com.meldalio.oneapp.serviceinterface.cms.IServiceCmsSettings;

import io.reactivex.Single;
import io.reactivex.schedulers.Schedulers;

/**
 * Checks the call list's one-time password (POST otp/) and sends a new one (PATCH otp/).
 */
public class VerifyOtpInteractor {

    protected final SmallerServiceRepository apiClient;
    protected final DataSource dataStore;
    protected final SessionManager sessionStore;
    protected final IServiceCmsSettings serviceSettings;

    public VerifyOtpInteractor(SmallerServiceRepository apiClient, DataSource dataStore, SessionManager sessionStore,
            IServiceCmsSettings serviceSettings) {
        this.apiClient = apiClient;
        this.dataStore = dataStore;
        this.sessionStore = sessionStore;
        this.serviceSettings = serviceSettings;
    }

    public Single<Pin> verifyOtp(Pin pin) {
        // Sends the Pin carrying the typed password; the presenter moves the result back with
        // observeOn.
        return apiClient.verifyOtp(pin).subscribeOn(Schedulers.io());
    }

    public Single<Pin> resendOtp(Pin pin) {
        // A resend uses the repository's requestOtp, and the presenter clears the Pin's otp before
        // calling it.
        return apiClient.requestOtp(pin).subscribeOn(Schedulers.io());
    }
}
