package app.core;

/** The injection of the device sheets that cast the component to this type (service). */
public interface ComponentInjector {

    /** The marketing description sheet: its texts. */
    default void inject(MarketingDescriptionFragment fragment) {
        fragment.mLanguageService = ((AppComponentImpl) this).languageService();
    }
}
