package app.core;

import io.reactivex.functions.Consumer;

final class HideLoadingConsumer
        implements Consumer<Throwable> {
    private final StartupPresenterImpl owner;

    public HideLoadingConsumer(final StartupPresenterImpl owner) {
        this.owner = owner;
    }

    @Override
    public void accept(final Throwable throwable) {
        // On failure of the config pair the error is shown, which hides the loading indicator.
        owner.mPresenter.showError(throwable);
    }
}
