/*
 * Success callback for the startup configuration stream: it binds a translations Observable at
 * construction and passes it, with each AppConfigResponse received, to
 * StartupPresenterImpl.handleAppConfig.
 */
package app.core;

import io.reactivex.Observable;
import io.reactivex.functions.Consumer;

/**
 * Hands the loaded app configuration, with the translations source, to the interactor.
 */
final class StartupDataConsumer implements Consumer<AppConfigResponse> {

    private final StartupPresenterImpl owner;
    private final Observable<AppConfigManager.ConfigData> translations;

    StartupDataConsumer(final StartupPresenterImpl owner, final Observable<AppConfigManager.ConfigData> translations) {
        this.owner = owner;
        this.translations = translations;
    }

    @Override
    public void accept(final AppConfigResponse config) {
        // The same translations Observable goes along with every config received.
        owner.handleAppConfig(translations, config);
    }
}
