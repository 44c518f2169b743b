/*
 * Error callback for updateCentralisedLoggingConfig. It passes the failure to the view's generic
 * showError on the main thread.
 */
package app.core;

import io.reactivex.functions.Consumer;

final class LoggingConfigErrorConsumer
        implements Consumer<Throwable> {

    private final StartupPresenterImpl owner;

    public LoggingConfigErrorConsumer(final StartupPresenterImpl owner) {
        this.owner = owner;
    }

    @Override
    public void accept(final Throwable throwable) {
        owner.mPresenter.showError(throwable);
    }
}
