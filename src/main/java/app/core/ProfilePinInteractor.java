/*
 * Answers two questions for the screen lock presenter. The first is whether fingerprint unlock can
 * be offered, checked against the Android version and FingerprintTimer. The second is the profile
 * PIN status, fetched for a device ID through ProfilePinRepository's api. The fetch runs on an io
 * thread, delivers on the main thread, and its subscription is added to mCompositeDisposable.
 */
package app.core;

import android.os.Build;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.internal.functions.Functions;
import io.reactivex.schedulers.Schedulers;

/**
 * Interactor class for {@link ScreenLockContract}.
 */
public final class ProfilePinInteractor extends AbstractInteractor<ScreenLockContract.ScreenLockPresenter> implements ScreenLockContract.ScreenLockInteractor {

    FingerprintTimer settings;

    ProfilePinRepository pinStatusStore;

    public ProfilePinInteractor(FingerprintTimer settings, ProfilePinRepository pinStatusStore) {
        this.settings = settings;
        this.pinStatusStore = pinStatusStore;
    }

    /**
     * Reports to the presenter whether fingerprint unlock is available (API 23+).
     */
    @Override
    public final void releaseScreenLock() {
        // VERSION_CODES.M is API 23. Older devices get false without the settings being consulted,
        // because && short-circuits.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && settings.isFingerprintAvailable()) {
            mPresenter.onProfileCardToggled(true);
        } else {
            mPresenter.onProfileCardToggled(false);
        }
    }

    @Override
    public final void fetchPinStatus(String deviceID) {
        // Errors reach PinStatusErrorHandler through doOnError, then the subscriber's
        // Functions.ERROR_CONSUMER. The presenter's loadPinStatus transformer is applied after
        // observeOn, so its operators run after the switch to the main thread.
        mCompositeDisposable.add(pinStatusStore.api.getProfilePinStatus(deviceID)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnError(new PinStatusErrorHandler(mPresenter))
                .compose(mPresenter.loadPinStatus())
                .subscribe(response -> mPresenter.onPinStatusLoaded(response), Functions.ERROR_CONSUMER));
    }

}
