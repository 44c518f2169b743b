/*
 * Presenter for the fingerprint card. It links the card widget's lifecycle to the fingerprint
 * interactor and turns the interactor's results into view updates and screen lock modes. With
 * FingerprintInteractorImpl as the interactor, onStart makes it listen for a fingerprint and
 * onStop makes it cancel, both only while the card is visible; showPinScreen also cancels. A
 * success shows the recognized message and schedules PinRefreshRunnable, and resetView reports
 * REPLACE to the widget's screen lock listener.
 */
package app.core;

import android.os.Handler;

import com.meldalio.oneapp.screenlock.components.screenlockwidget.BaseScreenLockCardWidget;

public final class FingerprintCardPresenterImpl extends BaseFingerprintPresenter<FingerprintCardContract.FingerprintSettingsContract, FingerprintCardContract.PinBaseContract, FingerprintCardContract.PinPresenterContract> implements FingerprintCardContract.PinViewContract {

    public FingerprintCardPresenterImpl(FingerprintCardContract.FingerprintSettingsContract fingerprintSettingsDialogView,
                                        FingerprintCardContract.PinPresenterContract fingerprintSettingsDialogInteractor,
                                        FingerprintCardContract.PinBaseContract fingerprintSettingsRouter, LanguageService languageService) {

        super(fingerprintSettingsDialogView, fingerprintSettingsDialogInteractor, fingerprintSettingsRouter, languageService);

    }

    @Override
    public final void onCreate() {

        super.onCreate();

        // In FingerprintInteractorImpl, init reports through setBusy whether its timer is running,
        // so PIN entry is enabled or disabled before the card is used.
        mInteractor.init();
    }

    @Override
    public final void onStart() {

        super.onStart();

        // mView must be a BaseScreenLockCardWidget, or this cast throws ClassCastException; a
        // hidden card does not start listening.
        if (((BaseScreenLockCardWidget) mView).isVisible()) {

            // In FingerprintInteractorImpl this onStop creates a new CancellationSignal and starts
            // authentication; setState then re-applies the view's current mode.
            mInteractor.onStop();

            mView.setState(mView.getState());
        }
    }

    @Override
    public final void onStop() {

        super.onStop();

        if (((BaseScreenLockCardWidget) mView).isVisible()) {

            // In FingerprintInteractorImpl, onStart cancels the running authentication and
            // suppresses the error that the cancel raises.
            mInteractor.onStart();
        }
    }

    /**
     * Called from FingerprintInteractorImpl.init with whether its timer is running.
     */
    @Override
    public final void setBusy(boolean busy) {
        // The PIN is offered only while no lockout keeps the interactor busy.
        mView.setPinEnabled(!busy);
    }

    @Override
    public final void showSuccess() {
        // Starts fingerprint listening again through the interactor's onStop.
        mInteractor.onStop();
    }

    @Override
    public final void showPinScreen() {
        // Stops fingerprint listening before the PIN is shown.
        mInteractor.onStart();
    }

    /**
     * ScreenLockCardPresenterImpl.onStateChanged answers REPLACE in AUTHENTICATE_FINGERPRINT mode
     * by switching to the PIN authentication card.
     */
    @Override
    public final void resetView() {
        ((BaseScreenLockCardWidget) mView).screenLockView.onStateSelected(ScreenLockTypes.ScreenLockMode.REPLACE);
    }

    @Override
    public final void showMode(ScreenLockTypes.FingerprintStatus status) {

        mView.setFingerprintRecognitionStatus(status, languageService.getString(R.string.fingerprint_recognized).toString());

        // new Handler() binds to the calling thread's Looper, so this must run on a thread that
        // has one; PinRefreshRunnable gets this presenter and runs 300 ms later, which leaves the
        // recognized status on screen for that time.
        new Handler().postDelayed(new PinRefreshRunnable(this), 300L);
    }

    @Override
    public final void showFingerprintMessage(ScreenLockTypes.FingerprintStatus status, String msg) {
        mView.setFingerprintRecognitionStatus(status, msg);
    }

    @Override
    public final void destroy() {

        detachFromLifecycle();

        onDestroy();
    }

    /**
     * Reports a successful authentication to the card's screen lock listener.
     */
    static void notifyAuthenticationSuccess(FingerprintCardPresenterImpl presenter) {
        ((BaseScreenLockCardWidget) presenter.mView).screenLockView.onStateSelected(ScreenLockTypes.ScreenLockMode.AUTHENTICATION_SUCCESS);
    }
}
