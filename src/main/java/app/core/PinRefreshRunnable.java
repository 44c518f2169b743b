package app.core;

/**
 * Hands the presenter to FingerprintCardPresenterImpl.refresh whenever this runnable is run.
 */
final class PinRefreshRunnable implements Runnable {
    private final FingerprintCardPresenterImpl presenter;

    public PinRefreshRunnable(FingerprintCardPresenterImpl presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void run() {
        FingerprintCardPresenterImpl.refresh(presenter);
    }
}
