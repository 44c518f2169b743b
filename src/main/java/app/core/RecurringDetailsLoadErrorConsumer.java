package app.core;

import io.reactivex.functions.Consumer;

/**
 * Forwards each stream error to RecurringDetailsInteractor.onLoadError together with the held
 * instance.
 */
final class RecurringDetailsLoadErrorConsumer implements Consumer<Throwable> {
    private final RecurringDetailsInteractor presenter;

    public RecurringDetailsLoadErrorConsumer(RecurringDetailsInteractor presenter) {
        this.presenter = presenter;
    }

    @Override
    public void accept(Throwable error) {
        RecurringDetailsInteractor.onLoadError(presenter, error);
    }
}
