/*
 * Forwards each stream error, together with its stored interactor, to the static
 * RecurringDetailsInteractor.onLoadError.
 */
package app.core;

import io.reactivex.functions.Consumer;

final class RecurringDetailsLoadErrorConsumer implements Consumer<Throwable> {
    private final RecurringDetailsInteractor interactor;

    public RecurringDetailsLoadErrorConsumer(RecurringDetailsInteractor interactor) {
        this.interactor = interactor;
    }

    @Override
    public void accept(Throwable error) {
        RecurringDetailsInteractor.onLoadError(interactor, error);
    }
}
