package app.core;

import io.reactivex.functions.Function;

/**
 * Maps the result of the CMS configuration update back to the app configuration it was run for.
 */
final class AppMetaConfigMapper implements Function<ConfigResponse, AppConfigResponse> {

    private final AppConfigResponse appConfig;

    AppMetaConfigMapper(final AppConfigResponse appConfig) {
        this.appConfig = appConfig;
    }

    @Override
    public AppConfigResponse apply(final ConfigResponse cmsConfig) {
        return appConfig;
    }
}
