/*
 * Connects the fingerprint presenter to FingerprintTimer. Both methods end by sending the current
 * enabled flag to mPresenter, so the presenter must be attached before either is called.
 */
package app.core;

public final class FingerprintInteractor extends AbstractInteractor<FingerprintContract.Presenter> implements FingerprintContract.Interactor {

    protected FingerprintTimer settings;

    public FingerprintInteractor(FingerprintTimer settings) {
        this.settings = settings;
    }

    @Override
    public final void loadStatus() {
        mPresenter.onStatusLoaded(settings.isFingerprintEnabled());
    }

    @Override
    public final void toggleFingerprint(boolean isChecked) {
        settings.setFingerprintEnabled(isChecked);
        // Reads the flag back instead of echoing isChecked, so the switch shows whatever
        // isFingerprintEnabled returns after the write.
        mPresenter.onStatusLoaded(settings.isFingerprintEnabled());
    }
}
