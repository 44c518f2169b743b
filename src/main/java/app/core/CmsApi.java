package app.core;

import com.meldalio.oneapp.cmsinterface.cmsFormResponse.CmsFormResponse;

import java.util.HashMap;

public interface CmsApi {

    @GetRequest("{api_key}/{versionName}/config_diff.json")
    Deferred<ConfigResponse> loadConfigDiff(@PathParam("api_key") String apiKey, @PathParam("versionName") String versionName, @HeaderParam("App-Natco") String natcoCode);

    @GetRequest("hns/formBuilder/getConfiguredFormData/natco/{natcoKey}")
    Deferred<CmsFormResponse> getFormData(@PathParam("natcoKey") String natcoKey, @QueryParam("accessKey") String accessKey, @QueryParam("lang") String lang, @QueryParam("tenantId") String tenantId);

    @GetRequest("swagger/{cmsNatcoKey}/cl_app_config.json")
    Deferred<ConfigResponse> loadConfig(@PathParam("cmsNatcoKey") String cmsNatcoKey);

    /**
     * The result maps each outer string key to a map of string pairs.
     */
    @GetRequest("{api_key}/{versionName}/i18n_diff.json")
    Deferred<HashMap<String, HashMap<String, String>>> getI18nDiff(@PathParam("api_key") String apiKey, @PathParam("versionName") String versionName, @HeaderParam("App-Natco") String natcoCode);

}
