/*
 * Base interactor for fingerprint cards that holds a FingerprintTimer; startTimer passes the
 * timeout to it, and subclasses use the public timer field directly.
 */
package app.core;

public class FingerprintInteractorBase<P extends BaseScreenLockCardContract.FingerprintPresenter> extends AbstractInteractor<P>
        implements BaseScreenLockCardContract.FingerprintInteractor<P> {
    public FingerprintTimer timer;

    public FingerprintInteractorBase(FingerprintTimer fingerprintTimer) {
        timer = fingerprintTimer;
    }

    @Override
    public final void startTimer(long timeout) {

        timer.start(timeout);
    }
}
