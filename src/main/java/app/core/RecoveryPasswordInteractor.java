/*
 * Sends the password recovery request on the io scheduler and reports success or failure to the
 * presenter on the main thread.
 */
package app.core;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * Sends the password recovery of a username to the backend and tells the presenter the outcome.
 */
public final class RecoveryPasswordInteractor extends AbstractInteractor<RecoveryPasswordContract.Presenter> implements RecoveryPasswordContract.Interactor {

    private final AuthRepository authRepository;

    public RecoveryPasswordInteractor(AuthRepository authRepository) {
        this.authRepository = authRepository;
    }

    @Override
    public void recoverPassword(String username) {
        // Repository work runs on the io scheduler and both callbacks run on the main thread,
        // where the presenter touches views; disposing the composite set stops a pending callback.
        // A second call while one is pending sends a second request.
        mCompositeDisposable.add(authRepository.recoverPassword(username)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(() -> mPresenter.onRecoverySent(), error -> mPresenter.onRecoveryFailed(error)));
    }
}
