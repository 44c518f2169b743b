/*
 * Reads the current Facebook profile and token and sends them, with the device id, as a social
 * login request on the io scheduler. On the main thread it starts the session and then tells the
 * presenter of success, or passes the error to the presenter. logOut clears the Facebook sign-in
 * on its own, with no backend request.
 */
package app.core;

import com.facebook.AccessToken;
import com.facebook.Profile;
import com.facebook.login.LoginManager;
import com.meldalio.oneapp.auth.api.request.SocialLoginRequest;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * Signs in to the backend with the Facebook sign-in's token; on success starts the session under
 * the Facebook account's username.
 */
public final class SocialLoginConfirmationInteractor extends AbstractInteractor<SocialLoginConfirmationContract.Presenter>
        implements SocialLoginConfirmationContract.Interactor {

    /**
     * Used both as the request's provider and as the session username's prefix, e.g. profile id
     * 12345 gives the username "facebook:12345".
     */
    static final String PROVIDER = "facebook";

    private final AuthRepository authRepository;
    private final SessionManager sessionManager;
    private final DeviceInfoProvider deviceInfoProvider;

    public SocialLoginConfirmationInteractor(AuthRepository authRepository, SessionManager sessionManager,
            DeviceInfoProvider deviceInfoProvider) {
        this.authRepository = authRepository;
        this.sessionManager = sessionManager;
        this.deviceInfoProvider = deviceInfoProvider;
    }

    @Override
    public Profile getProfile() {
        return Profile.getCurrentProfile();
    }

    @Override
    public void login(Profile profile) {
        // With no current access token the request carries a null token rather than failing here.
        AccessToken token = AccessToken.getCurrentAccessToken();
        String username = PROVIDER + ":" + profile.getId();
        // Kept in mCompositeDisposable, so disposing the interactor drops a pending answer.
        mCompositeDisposable.add(authRepository.socialLogin(new SocialLoginRequest(PROVIDER, token == null ? null : token.getToken(),
                        profile.getId(), profile.getFirstName(), profile.getLastName(), deviceInfoProvider.getDeviceId()))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    // The session exists before the presenter is called, so onLoginSuccess can
                    // rely on it.
                    sessionManager.startSession(username, response);
                    mPresenter.onLoginSuccess();
                }, error -> mPresenter.onLoginFailed(error)));
    }

    @Override
    public void logOut() {
        LoginManager.getInstance().logOut();
    }
}
