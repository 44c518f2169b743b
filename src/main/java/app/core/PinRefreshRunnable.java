package app.core;

/**
 * Reports the fingerprint's success to the card's host when run (after the success was shown).
 */
final class PinRefreshRunnable implements Runnable {
    private final FingerprintCardPresenterImpl presenter;

    public PinRefreshRunnable(FingerprintCardPresenterImpl presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void run() {
        FingerprintCardPresenterImpl.notifyAuthenticationSuccess(presenter);
    }
}
