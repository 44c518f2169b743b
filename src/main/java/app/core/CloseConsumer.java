/*
 * Ignores the emitted value and pushes DISMISS onto the presenter's close subject.
 * GenericErrorPresenterImpl.onTimeout fires it when its two-second timer ends.
 */
package app.core;

import io.reactivex.functions.Consumer;

final class CloseConsumer implements Consumer {
    private final GenericErrorPresenterImpl presenter;

    public CloseConsumer(GenericErrorPresenterImpl presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void accept(Object obj) {
        presenter.closeSubject.onNext(BaseErrorObservable.DISMISS);
    }
}
