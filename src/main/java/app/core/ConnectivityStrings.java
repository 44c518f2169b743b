package app.core;

/** The feature's texts, from the app's language service. */
public class ConnectivityStrings {
    public final LanguageService languageService;

    public ConnectivityStrings(LanguageService languageService) {
        this.languageService = languageService;
    }
}
