/*
 * Success callback for fetchAuthToken. It ignores the emitted string and reports to the view the
 * tick count that was captured when this consumer was built.
 */
package app.core;

import io.reactivex.functions.Consumer;

final class ElapsedTimeConsumer
        implements Consumer<String> {
    private final StartupPresenterImpl owner;
    private final long timestamp;

    public ElapsedTimeConsumer(final StartupPresenterImpl owner, final long timestamp) {
        this.owner = owner;
        this.timestamp = timestamp;
    }

    @Override
    public void accept(final String s) {
        owner.mPresenter.showElapsedTime(timestamp);
    }
}
