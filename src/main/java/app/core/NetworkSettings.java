/*
 * Implements the CMS data manager over the CMS API, the central logging API and BundleService,
 * which holds the stored configuration, its version and the translations. Config and translation
 * updates compare stored versions with the ones passed in, and save what the backend returns into
 * BundleService. Central logging requests read their settings from the stored configuration. Each
 * backend call is wrapped in defer, so stored state is read at subscription rather than when the
 * stream is built. The static helpers take the instance as an argument and write its refresh
 * token, config and credential.
 */
package app.core;

import com.meldalio.oneapp.cms.data.api.response.TokenResponse;
import com.meldalio.oneapp.cmsinterface.ICmsDataManager;
import com.meldalio.oneapp.core.data.cms.ICentralLoggingSettings;

import io.reactivex.Observable;
import io.reactivex.Single;

/**
 * The CMS data manager: keeps the CMS configuration and the translations of BundleService up to
 * the versions the backend names, and holds the central logging tokens.
 */
public final class NetworkSettings implements ICmsDataManager {

    private final CmsApiService cmsApi;
    private final CentralLoggingApiClient centralLoggingApi;
    private final BundleService bundleService;
    /**
     * Set from the last token response that passes through mapToken, and null until then;
     * updateCentralisedLoggingCmsConfig sends it as it is.
     */
    private String refreshToken;
    private com.meldalio.oneapp.cms.data.api.response.InFlightCredential inFlightCredential;

    public NetworkSettings(CmsApiService cmsApi, CentralLoggingApiClient centralLoggingApi, BundleService bundleService) {
        this.cmsApi = cmsApi;
        this.centralLoggingApi = centralLoggingApi;
        this.bundleService = bundleService;
    }

    @Override
    public Single<String> loadCentralisedLoggingConfig() {
        return Single.defer(() -> centralLoggingApi.getToken(centralLogging())).map(new TokenMapper(this));
    }

    @Override
    public Single<String> updateCentralisedLoggingCmsConfig(long tickCountMillis) {
        // The refresh token is read when the call is subscribed, so the one stored by the latest
        // token response is the one sent.
        return Single.defer(() -> centralLoggingApi.refreshToken(centralLogging(), refreshToken))
                .map(new RefreshTokenMapper(this));
    }

    private ICentralLoggingSettings centralLogging() {
        // Reads the settings from whatever configuration BundleService holds at call time.
        return getCmsConfig().getGdcSettings().getCentralLogging();
    }

    /**
     * Loads the configuration from the CMS only when the stored one is older than the given
     * version.
     */
    @Override
    public Observable<ConfigResponse> updateAppMetaConfigs(int latestConfigVersion) {
        // For example, stored version 5 with latest 5 emits the stored config without a request.
        // Stored 4 with latest 5, or no stored config, loads from the CMS and passes the result
        // through ConfigMapper with 5.
        return Observable.defer(() -> bundleService.hasConfig() && bundleService.getConfigVersion() >= latestConfigVersion
                ? Observable.just(bundleService.getConfig())
                : cmsApi.loadConfig().map(new ConfigMapper(this, latestConfigVersion)).toObservable());
    }

    @Override
    public Single<Integer> updateTranslationDiffs(int version) {
        // Asks for the diff since the stored translations version, saves it tagged with the
        // version passed in, and emits that version; for example, stored 3 and version 7 fetch the
        // diff from "3" and save it as 7.
        return Single.defer(() -> cmsApi.getI18nDiff(String.valueOf(bundleService.getTranslationsVersion())))
                .map(diff -> {
                    bundleService.saveTranslations(diff, version);
                    return version;
                });
    }

    @Override
    public ConfigResponse getCmsConfig() {
        return bundleService.getConfig();
    }

    @Override
    public void clearCmsConfigCache() {
        // Re-saves the current config with version 0, so the next updateAppMetaConfigs with a
        // latest version above 0 reloads it from the CMS.
        bundleService.saveConfig(bundleService.getConfig(), 0);
    }

    static Object mapToken(NetworkSettings repository, TokenResponse response) {
        // The refresh token stays here for later refresh calls; only the access token goes
        // downstream.
        repository.refreshToken = response.getRefreshToken();
        return response.getAccessToken();
    }

    /** Keeps the in-flight network's credential. */
    void storeCredential(com.meldalio.oneapp.cms.data.api.response.InFlightCredential credential) {
        inFlightCredential = credential;
    }

    static void onCredentialReceived(NetworkSettings repository, com.meldalio.oneapp.cms.data.api.response.InFlightCredential credential) {
        repository.storeCredential(credential);
    }

    static com.meldalio.oneapp.cms.data.api.response.InFlightCredential getInFlightCredential(NetworkSettings repository) {
        return repository.inFlightCredential;
    }

    static Object mapRefreshToken(NetworkSettings repository, TokenResponse response) {
        // A refresh response is handled like the first token response, so the stored refresh token
        // is replaced as well.
        return mapToken(repository, response);
    }

    static Object buildConfig(NetworkSettings repository, Integer sequence, ConfigResponse response) {
        // Stores the response under the given version, so later updateAppMetaConfigs calls with
        // versions up to that one are served from BundleService.
        repository.bundleService.saveConfig(response, sequence);
        return response;
    }

    /** What ErrorHandler hands an error on to: it is logged. */
    public static void onError(NetworkSettings settings, Throwable error) {
        Logger.error(error);
    }
}
