/*
 * Sends the backend log-out for this device's id and calls the presenter's onLoggedOut on the main
 * thread once the call ends.
 */
package app.core;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * Signs this device out at the backend; the presenter hears when that is done, answered or not.
 */
public final class LogoutInteractor extends AbstractInteractor<LogoutContract.Presenter> implements LogoutContract.Interactor {

    private final AuthRepository authRepository;
    private final DeviceInfoProvider deviceInfoProvider;

    public LogoutInteractor(AuthRepository authRepository, DeviceInfoProvider deviceInfoProvider) {
        this.authRepository = authRepository;
        this.deviceInfoProvider = deviceInfoProvider;
    }

    @Override
    public void logout() {
        // onErrorComplete turns a failure into completion, so onLoggedOut runs either way; the
        // call runs on the io scheduler and the callback on the main thread, and the subscription
        // is kept in mCompositeDisposable.
        mCompositeDisposable.add(authRepository.logout(deviceInfoProvider.getDeviceId())
                .onErrorComplete()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(() -> mPresenter.onLoggedOut()));
    }
}
