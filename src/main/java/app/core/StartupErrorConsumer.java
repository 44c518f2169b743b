/*
 * Error callback for the startup configuration stream: it logs the Throwable, then passes it to
 * the owner's presenter to show.
 */
package app.core;

import io.reactivex.Observable;
import io.reactivex.functions.Consumer;

/**
 * Shows a failure of the start's configuration stream.
 */
final class StartupErrorConsumer implements Consumer<Throwable> {

    private final StartupPresenterImpl owner;

    StartupErrorConsumer(final StartupPresenterImpl owner, final Observable<AppConfigManager.ConfigData> translations) {
        this.owner = owner;
    }

    @Override
    public void accept(final Throwable throwable) {
        // Logging comes first, so the failure is recorded before the presenter handles it.
        Logger.error(throwable);
        owner.mPresenter.showError(throwable);
    }
}
