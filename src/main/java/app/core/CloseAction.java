/*
 * An RxJava Action that, when run, passes its stored RecurringDetailsInteractor to the static
 * RecurringDetailsInteractor.closeDetails.
 */
package app.core;

import io.reactivex.functions.Action;

final class CloseAction implements Action {
    private final RecurringDetailsInteractor presenter;

    public CloseAction(RecurringDetailsInteractor presenter) {
        this.presenter = presenter;
    }

    @Override
    public void run() {
        RecurringDetailsInteractor.closeDetails(presenter);
    }
}
