package app.core;

import android.os.Build;

import app.core.muy;
import app.core.mvx;
import app.core.neh;

/**
 * Interactor class for {@link ScreenLockContract}.
 */
public final class ProfilePinInteractor extends AbstractInteractor<ScreenLockContract.ScreenLockPresenter> implements ScreenLockContract.ScreenLockInteractor {

    /**
     * Package-private, unlike the other interactors' protected fields.
     */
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
        // Fingerprint unlock needs Android 6.0 (M) or later. The SDK check runs first, so
        // isFingerprintAvailable is never called on older versions.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && settings.isFingerprintAvailable()) {
            mPresenter.onProfileCardToggled(true);
        } else {
            mPresenter.onProfileCardToggled(false);
        }
    }

    @Override
    public final void fetchPinStatus(String deviceID) {
        // The request subscribes and observes on separate schedulers. Errors reach
        // PinStatusErrorHandler before the subscribe error consumer. The presenter's transformer
        // is applied via compose, and the disposable is added to the composite so it is cleared
        // with the interactor.
        mCompositeDisposable.add(pinStatusStore.api.getProfilePinStatus(deviceID)
                .subscribeOn(neh.ˊ())
                .observeOn(muy.ˏ())
                .doOnError(new PinStatusErrorHandler(mPresenter))
                .compose(mPresenter.loadPinStatus())
                .subscribe(response -> mPresenter.onPinStatusLoaded(response), mvx.ʼ));
    }

}
