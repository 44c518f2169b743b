/*
 * Sends a login request built from the username, the password and the device id, then reports the
 * outcome to the presenter. On success it starts the session and stores the username before
 * calling onLoginSuccess. Any error from the request goes to onLoginFailed.
 */
package app.core;

import com.meldalio.oneapp.auth.api.request.LoginRequest;
import com.meldalio.oneapp.authinterface.cms.IAuthSettingsProvider;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * Sends the sign-in to the backend; on success starts the session and remembers the username, then
 * tells the presenter either way.
 */
public final class LoginInteractor extends AbstractInteractor<LoginContract.Presenter> implements LoginContract.Interactor {

    private final AuthRepository authRepository;
    private final SessionManager sessionManager;
    private final IAuthSettingsProvider authConfigProvider;
    private final CredentialsRepository credentialsRepository;
    private final DeviceInfoProvider deviceInfoProvider;

    public LoginInteractor(AuthRepository authRepository, SessionManager sessionManager, IAuthSettingsProvider authConfigProvider,
            CredentialsRepository credentialsRepository, DeviceInfoProvider deviceInfoProvider) {
        this.authRepository = authRepository;
        this.sessionManager = sessionManager;
        this.authConfigProvider = authConfigProvider;
        this.credentialsRepository = credentialsRepository;
        this.deviceInfoProvider = deviceInfoProvider;
    }

    @Override
    public void login(String username, String password) {
        // The request runs on the io scheduler and its result is handled on the main thread. The
        // subscription is added to mCompositeDisposable alongside the interactor's other
        // subscriptions.
        mCompositeDisposable.add(authRepository.login(new LoginRequest(username, password, deviceInfoProvider.getDeviceId()))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    // If startSession or saveLastUsername throws, the presenter's onLoginSuccess
                    // is not reached.
                    sessionManager.startSession(username, response);
                    credentialsRepository.saveLastUsername(username);
                    mPresenter.onLoginSuccess(username);
                }, error -> mPresenter.onLoginFailed(error)));
    }

    @Override
    public String getLastUsername() {
        return credentialsRepository.getLastUsername();
    }
}
