/*
 * Shared error callback for updateTranslations. A failed diff update is logged as a warning and as
 * an error, and never reaches the view.
 */
package app.core;

import io.reactivex.functions.Consumer;

final class TranslationErrorHandler
        implements Consumer<Throwable> {

    public static final TranslationErrorHandler INSTANCE = new TranslationErrorHandler();

    public TranslationErrorHandler() {
        // no-op
    }

    @Override
    public void accept(final Throwable throwable) {
        Logger.warn("Translations not updated ");
        Logger.error(throwable);
    }
}
