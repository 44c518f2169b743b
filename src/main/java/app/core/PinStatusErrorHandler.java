package app.core;

import io.reactivex.functions.Consumer;

/**
 * Sees the error of the profile PIN status request before the screen's error handling does:
 * it logs it for the screen lock's presenter.
 */
public final class PinStatusErrorHandler implements Consumer<Throwable> {

    private final ScreenLockContract.ScreenLockPresenter presenter;

    public PinStatusErrorHandler(ScreenLockContract.ScreenLockPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void accept(Throwable error) {
        Logger.error("The profile PIN status of " + presenter + " failed", error);
    }
}
