package com.meldalio.oneapp.cmsinterface;

import app.core.ConfigResponse;

import io.reactivex.Observable;
import io.reactivex.Single;

/**
 * The CMS data of the app: its configuration, the translations and the central logging access.
 */
public interface ICmsDataManager {

    /**
     * @return an access token of the central logging service
     */
    Single<String> loadCentralisedLoggingConfig();

    /**
     * @return a renewed access token of the central logging service
     */
    Single<String> updateCentralisedLoggingCmsConfig(long tickCountMillis);

    /**
     * Brings the stored CMS configuration up to the given version.
     */
    Observable<ConfigResponse> updateAppMetaConfigs(int latestConfigVersion);

    /**
     * Applies the translation changes since the stored version, then stores the given one.
     */
    Single<Integer> updateTranslationDiffs(int version);

    ConfigResponse getCmsConfig();

    /** Marks the stored configuration outdated, so that the next start loads it again. */
    void clearCmsConfigCache();
}
