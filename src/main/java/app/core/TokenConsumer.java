/*
 * Success callback for init's logging config load. Each emitted string is shown to the user as a
 * message.
 */
package app.core;

import io.reactivex.functions.Consumer;

final class TokenConsumer
        implements Consumer<String> {

    private final StartupPresenterImpl owner;

    public TokenConsumer(final StartupPresenterImpl owner) {
        this.owner = owner;
    }

    @Override
    public void accept(final String token) {
        owner.mPresenter.showMessage(token);
    }
}
