package app.core;

/**
 * The app's configuration as the settings show and change it: its language and its version.
 */
public class ConfigurationInteractor {

    private final LanguageService languageService;
    private final ApiClientFactory environment;

    public ConfigurationInteractor(LanguageService languageService, ApiClientFactory environment) {
        this.languageService = languageService;
        this.environment = environment;
    }

    public String getLanguage() {
        return languageService.getLanguage();
    }

    public void setLanguage(String language) {
        languageService.setLanguage(language);
    }

    public String getVersion() {
        return environment.getVersion();
    }

    public String getEnvironmentName() {
        return environment.getEnvironmentName();
    }
}
