/*
 * Sends the username recovery request for an e-mail address on the io scheduler and reports the
 * result to the presenter on the main thread. It also answers, from the sign-in settings, whether
 * the customer support button is on and which number it dials, so the presenter asks here instead
 * of reading the settings itself.
 */
package app.core;

import com.meldalio.oneapp.authinterface.cms.IAuthSettings;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * Sends the username recovery of an e-mail address to the backend and tells the presenter the
 * outcome; answers the customer support settings.
 */
public final class RecoveryUsernameInteractor extends AbstractInteractor<RecoveryUsernameContract.Presenter> implements RecoveryUsernameContract.Interactor {

    private final IAuthSettings authSettings;
    private final AuthRepository authRepository;

    public RecoveryUsernameInteractor(IAuthSettings authSettings, AuthRepository authRepository) {
        this.authSettings = authSettings;
        this.authRepository = authRepository;
    }

    @Override
    public void recoverUsername(String email) {
        // Each call adds a new subscription; nothing here guards against a second call while one
        // is pending, which sends a second request and gives a second callback.
        mCompositeDisposable.add(authRepository.recoverUsername(email)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(() -> mPresenter.onRecoverySent(), error -> mPresenter.onRecoveryFailed(error)));
    }

    @Override
    public boolean isCustomerSupportEnabled() {
        return authSettings.isCustomerSupportButtonEnabled();
    }

    @Override
    public String getCustomerSupportNumber() {
        // Returned as the settings give it; the presenter hands it straight to the router's
        // dialer.
        return authSettings.getCustomerSupportNumber();
    }
}
