/*
 * Error callback for loadContextualHelp. A failure to load contextual help content is shown by the
 * view as a translation error.
 */
package app.core;

import io.reactivex.functions.Consumer;

final class ConfigErrorConsumer
        implements Consumer<Throwable> {
    private final StartupPresenterImpl owner;

    public ConfigErrorConsumer(final StartupPresenterImpl owner) {
        this.owner = owner;
    }

    @Override
    public void accept(final Throwable throwable) {
        owner.mPresenter.showTranslationError(throwable);
    }
}
