package app.core;

import com.meldalio.oneapp.core.data.entity.AppUpdateInfo;

import io.reactivex.Single;

/**
 * Loads the app configuration (force update, maintenance, current CMS version) and the update info
 * of the running version from the backend.
 */
public final class AppUpdateRepository extends ApiClient<AppConfigApi> {

    public AppUpdateRepository(ApiClientFactory apiClientFactory, RemoteApi.ApiResponseHandler responseHandler) {
        super(apiClientFactory, responseHandler, apiClientFactory.getBaseUrl(), AppConfigApi.class);
    }

    public Single<AppConfigResponse> getAppConfig(String language, String version) {
        return apiInterface.getAppConfig(language, version);
    }

    /**
     * @param os the platform code of the backend, "1" for Android
     */
    public Single<AppUpdateInfo> getAppUpdate(String language, String os) {
        return apiInterface.getAppUpdate(language, os);
    }
}
