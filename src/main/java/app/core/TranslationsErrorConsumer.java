package app.core;

import io.reactivex.functions.Consumer;

/**
 * Passes a failure of the central logging token request on to the view.
 */
final class TranslationsErrorConsumer implements Consumer<Throwable> {

    private final StartupPresenterImpl owner;

    TranslationsErrorConsumer(final StartupPresenterImpl owner) {
        this.owner = owner;
    }

    @Override
    public void accept(final Throwable throwable) {
        owner.mPresenter.showTranslationError(throwable);
    }
}
