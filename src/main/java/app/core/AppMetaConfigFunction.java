/*
 * Runs as the flatMap step after the startup streams combine. It shows the config, then returns
 * the meta-config update for that config's latest version, mapped through an AppMetaConfigMapper
 * built with it.
 */
package app.core;

import io.reactivex.Observable;
import io.reactivex.functions.Function;

final class AppMetaConfigFunction
        implements Function<AppConfigResponse, Observable<AppConfigResponse>> {
    private final StartupPresenterImpl owner;

    public AppMetaConfigFunction(final StartupPresenterImpl owner) {
        this.owner = owner;
    }

    @Override
    public Observable<AppConfigResponse> apply(final AppConfigResponse appConfig) {
        // This runs before the update is requested, so the view gets the config even if the update
        // fails.
        owner.mPresenter.showAppConfig(appConfig);
        return owner.cmsDataManager.get().updateAppMetaConfigs(appConfig.getMeta().getLatestConfigVersion())
                .map(new AppMetaConfigMapper(appConfig));
    }
}
