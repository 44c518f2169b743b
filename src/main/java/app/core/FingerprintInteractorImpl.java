/*
 * Runs fingerprint authentication for the fingerprint card through FingerprintManagerWrapper and
 * reports each outcome to the presenter. ScreenLockState is shared state that holds the current
 * CancellationSignal and a cancelled flag. onStop starts a new authentication with a fresh signal,
 * and onStart cancels it. The inner callback reads the flag so that errors after a cancel are not
 * shown. On success it resets the timer before the presenter shows SUCCESS.
 */
package app.core;

import android.os.Build;
import android.os.CancellationSignal;

public final class FingerprintInteractorImpl extends FingerprintInteractorBase<FingerprintCardContract.PinViewContract>
        implements FingerprintCardContract.PinPresenterContract {

    protected ScreenLockState fingerprintState;

    public FingerprintInteractorImpl(FingerprintTimer timer,
                                     ScreenLockState fingerprintState) {

        super(timer);

        this.fingerprintState = fingerprintState;
    }

    @Override
    public final void init() {

        super.init();

        // Busy while the timer runs, so the presenter disables PIN entry for that time.
        mPresenter.setBusy(timer.isRunning());
    }

    /**
     * Cancels a running fingerprint authentication.
     */
    @Override
    public final void onStart() {

        // Set before cancel() so that the callback drops any onAuthenticationError delivered for
        // this cancellation.
        fingerprintState.cancelled = true;

        if (Build.VERSION.SDK_INT >= 23) {

            CancellationSignal cancellationSignal = fingerprintState.cancellationSignal;

            if (cancellationSignal != null) {

                cancellationSignal.cancel();

                // Cleared so that a second onStart finds no signal and only sets the flag.
                fingerprintState.cancellationSignal = null;
            }
        }
    }

    /**
     * Starts listening for a fingerprint.
     */
    @Override
    public final void onStop() {

        // Each authentication gets its own signal, because a CancellationSignal stays cancelled
        // once cancel() has been called.
        fingerprintState.cancellationSignal = new CancellationSignal();

        fingerprintState.cancelled = false;

        FingerprintAuthCallback callback = new FingerprintAuthCallback();

        FingerprintManagerWrapper fingerprintManager = fingerprintState.preferences;

        CancellationSignal cancellationSignal = fingerprintState.cancellationSignal;

        FingerprintManagerWrapper.impl.authenticate(fingerprintManager.context, cancellationSignal, callback);
    }

    final class FingerprintAuthCallback extends FingerprintManagerWrapper.FingerprintAuthenticationCallback {

        private FingerprintAuthCallback() {
        }

        @Override
        public final void onAuthenticationError(CharSequence msg) {

            // Only errors are filtered by the flag; help messages and failed attempts are always
            // passed on.
            if (!fingerprintState.cancelled) {

                mPresenter.showFingerprintMessage(ScreenLockTypes.FingerprintStatus.ERROR, msg.toString());
            }
        }

        @Override
        public final void onAuthenticationSucceeded() {

            // The timer's duration and attempt count go back to zero before the presenter shows
            // SUCCESS.
            timer.start(0L);

            timer.setAttempts(0);

            mPresenter.showMode(ScreenLockTypes.FingerprintStatus.SUCCESS);
        }

        @Override
        public final void onAuthenticationHelp(CharSequence helpString) {
            mPresenter.showFingerprintMessage(ScreenLockTypes.FingerprintStatus.HELP, helpString.toString());
        }

        @Override
        public final void onAuthenticationFailed() {
            // A plain failed attempt has no message, so ERROR is sent with an empty string.
            mPresenter.showFingerprintMessage(ScreenLockTypes.FingerprintStatus.ERROR, "");
        }
    }
}
