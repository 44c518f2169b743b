package app.core;

import com.meldalio.oneapp.core.data.entity.AppUpdateInfo;

import io.reactivex.functions.Function3;

/**
 * Passes the app configuration on once the delay, the configuration and the update info have each
 * arrived.
 */
final class ConfigCombiner implements Function3<Long, AppConfigResponse, AppUpdateInfo, AppConfigResponse> {

    public static final ConfigCombiner INSTANCE = new ConfigCombiner();

    @Override
    public AppConfigResponse apply(final Long elapsed, final AppConfigResponse config, final AppUpdateInfo updateInfo) {
        return config;
    }
}
