/*
 * Consent form submit handler that ignores the emitted value and, on each submit, sends a freshly
 * built call-me-back request through the presenter's interactor.
 */
package app.core;

import io.reactivex.functions.Consumer;

final class CallMeBackSuccessConsumer implements Consumer<Object> {

    private final CallMeBackPresenterImpl presenter;

    public CallMeBackSuccessConsumer(final CallMeBackPresenterImpl presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void accept(final Object ignored) {
        this.presenter.mInteractor.callMeBack(this.presenter.buildCallMeBackRequest());
    }
}
