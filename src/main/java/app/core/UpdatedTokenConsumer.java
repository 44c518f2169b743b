/*
 * Success callback for updateCentralisedLoggingConfig. Each emitted string is shown to the user as
 * a message.
 */
package app.core;

import io.reactivex.functions.Consumer;

final class UpdatedTokenConsumer
        implements Consumer<String> {
    private final StartupPresenterImpl owner;

    public UpdatedTokenConsumer(final StartupPresenterImpl owner) {
        this.owner = owner;
    }

    @Override
    public void accept(final String token) {
        owner.mPresenter.showMessage(token);
    }
}
