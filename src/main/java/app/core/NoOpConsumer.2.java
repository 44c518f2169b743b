package app.core;

/**
 * Does nothing
 */
final class NoOpConsumer implements ValueConsumer {
    /**
     * Stored but never called; accept discards every value.
     */
    private final ScreenLockContract.ScreenLockPresenter listener;

    public NoOpConsumer(ScreenLockContract.ScreenLockPresenter listener) {
        this.listener = listener;
    }

    @Override
    public final void accept(Object obj) {

    }
}
