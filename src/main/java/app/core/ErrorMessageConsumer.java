/*
 * An RxJava consumer that casts each value it receives to String and passes it to showError on the
 * given interactor's presenter.
 */
package app.core;

import io.reactivex.functions.Consumer;

final class ErrorMessageConsumer implements Consumer {
    private final SsoInteractor presenter;

    public ErrorMessageConsumer(SsoInteractor presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void accept(Object error) {
        // A value that is not a String fails here with a ClassCastException.
        this.presenter.mPresenter.showError((String) error);
    }
}
