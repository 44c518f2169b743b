/*
 * Client for the CMS endpoints that wraps the Retrofit CmsApi instance set up by the ApiClient
 * base class. Each method reads its keys from the inherited environment and forwards them, so
 * callers supply only a version, a form key or a language. All results arrive as Single values
 * that the caller must subscribe to.
 */
package app.core;

import com.meldalio.oneapp.cmsinterface.cmsFormResponse.CmsFormResponse;

import java.util.HashMap;

import io.reactivex.Single;

public final class CmsApiService extends ApiClient<CmsApi> {

    public CmsApiService(ApiClientFactory apiClientFactory, RemoteApi.ApiResponseHandler responseHandler) {

        super(apiClientFactory, responseHandler, apiClientFactory.getBaseUrl(), CmsApi.class, true);
    }

    public final Single<ConfigResponse> loadConfigDiff(String currentVersion) {
        Logger.log("CMS update: loadConfig diff : Natco code: " + mEnvironment.getNatcoCode() + " Version: " + currentVersion);
        return apiInterface.loadConfigDiff(mEnvironment.getApiKey(), currentVersion, mEnvironment.getNatcoCode());
    }

    public final Single<ConfigResponse> loadConfig() {
        return apiInterface.loadConfig(mEnvironment.getCmsNatcoKey());
    }

    public final Single<HashMap<String, HashMap<String, String>>> getI18nDiff(String currentVersion){
        // The API key is kept out of the log
        Logger.log("cms update: getDiff: " + "<api_key>" + "/" + currentVersion + "/i18n_diff_.json");
        return apiInterface.getI18nDiff(mEnvironment.getApiKey(),currentVersion, mEnvironment.getNatcoCode());
    }

    public final Single<CmsFormResponse> getFormData(String formKey, String contentLang) {
        // formKey is sent as the accessKey query parameter and the tenant id is always the literal
        // 1. For example, getFormData("k", "en") requests the form path with accessKey=k, lang=en
        // and tenantId=1.
        return apiInterface.getFormData(mEnvironment.getNatCoKey(), formKey, contentLang, "1");
    }

    @Override
    public final boolean checkCacheIsEnabled() {
        return false;
    }

}
