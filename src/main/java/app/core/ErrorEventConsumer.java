/*
 * Rx consumer that hands each emitted item, together with its presenter, to
 * GenericErrorPresenterImpl's static onEvent method.
 */
package app.core;

import io.reactivex.functions.Consumer;

final class ErrorEventConsumer implements Consumer {
    private final GenericErrorPresenterImpl presenter;

    public ErrorEventConsumer(GenericErrorPresenterImpl presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void accept(Object obj) {
        GenericErrorPresenterImpl.onEvent(presenter, obj);
    }
}
