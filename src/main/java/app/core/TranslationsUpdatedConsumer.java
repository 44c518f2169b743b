package app.core;

import io.reactivex.functions.Consumer;

/**
 * Shared stateless sink for translation diff updates; it only logs the stored version.
 */
final class TranslationsUpdatedConsumer implements Consumer<Integer> {

    public static final TranslationsUpdatedConsumer INSTANCE = new TranslationsUpdatedConsumer();

    @Override
    public void accept(final Integer version) {
        Logger.info("Translations", "Translations updated to version " + version);
    }
}
