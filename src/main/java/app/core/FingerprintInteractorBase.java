package app.core;

/**
 * Holds the timer that the presenter's busy state is derived from.
 */
public class FingerprintInteractorBase<P extends FingerprintContract2.FingerprintPresenter> extends AbstractInteractor<P>
        implements FingerprintContract2.FingerprintInteractor<P> {
    public FingerprintTimer timer;

    public FingerprintInteractorBase(FingerprintTimer fingerprintTimer) {
        timer = fingerprintTimer;
    }

    @Override
    public final void startTimer(long timeout) {

        // Duration is forwarded to the timer unchanged.
        timer.start(timeout);
    }
}
