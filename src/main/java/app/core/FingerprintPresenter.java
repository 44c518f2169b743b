/*
 * Loads the stored fingerprint flag when created and pushes every status the interactor reports
 * into the view's switch. Each toggle goes through the interactor before setChecked runs.
 */
package app.core;

public final class FingerprintPresenter extends BasePresenter<FingerprintContract.View2, FingerprintContract.Router, FingerprintContract.Interactor> implements FingerprintContract.Presenter {

    @Override
    public final void onCreate() {
        super.onCreate();
        mInteractor.loadStatus();
    }

    public FingerprintPresenter(FingerprintContract.View2 view, FingerprintContract.Interactor interactor, FingerprintContract.Router router) {
        // BasePresenter takes the view, router and interactor in that order, while this
        // constructor takes the interactor before the router.
        super(view, router, interactor);
    }

    @Override
    public final void onStatusLoaded(boolean isFingerprintEnabled) {
        mView.setChecked(isFingerprintEnabled);
    }

    @Override
    public final void onFingerprintToggled(boolean isChecked) {
        mInteractor.toggleFingerprint(isChecked);
    }
}
