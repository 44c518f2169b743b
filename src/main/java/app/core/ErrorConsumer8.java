package app.core;

import io.reactivex.functions.Consumer;

/**
 * Forwards each stream error to RecurringDetailsInteractor.onLoadError together with the held
 * instance.
 */
final class ErrorConsumer8 implements Consumer<Throwable> {
    private final RecurringDetailsInteractor presenter;

    public ErrorConsumer8(RecurringDetailsInteractor presenter) {
        this.presenter = presenter;
    }

    @Override
    public void accept(Throwable error) {
        RecurringDetailsInteractor.onLoadError(presenter, error);
    }
}
