/*
 * Retrofit interface in which each method makes one GET request and returns an RxJava Single. The
 * config diff and the translation diff are keyed by API key and version, the full config by a
 * natco key, and form data by natco key and query parameters. Path values fill URL segments, Query
 * values become URL parameters, and Header values go into request headers.
 */
package app.core;

import com.meldalio.oneapp.cmsinterface.cmsFormResponse.CmsFormResponse;

import java.util.HashMap;

import io.reactivex.Single;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface CmsApi {

    @GET("{api_key}/{versionName}/config_diff.json")
    Single<ConfigResponse> loadConfigDiff(@Path("api_key") String apiKey, @Path("versionName") String versionName, @Header("App-Natco") String natcoCode);

    @GET("hns/formBuilder/getConfiguredFormData/natco/{natcoKey}")
    Single<CmsFormResponse> getFormData(@Path("natcoKey") String natcoKey, @Query("accessKey") String accessKey, @Query("lang") String lang, @Query("tenantId") String tenantId);

    @GET("swagger/{cmsNatcoKey}/cl_app_config.json")
    Single<ConfigResponse> loadConfig(@Path("cmsNatcoKey") String cmsNatcoKey);

    @GET("{api_key}/{versionName}/i18n_diff.json")
    Single<HashMap<String, HashMap<String, String>>> getI18nDiff(@Path("api_key") String apiKey, @Path("versionName") String versionName, @Header("App-Natco") String natcoCode);

}
