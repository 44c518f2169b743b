/*
 * Retrofit declaration of the POST call that fetches SDK settings for an app name, app version and
 * device operating system.
 */
package de.meldalio.collect.android.remoteconfig;

import retrofit2.Call;
import retrofit2.http.POST;
import retrofit2.http.Headers;
import com.google.gson.JsonObject;
import retrofit2.http.Query;

public interface SettingsApi {
    /**
     * RemoteConfigRefreshInterceptor skips its refresh check for request paths ending in this
     * value.
     */
    String RELATIVE_PATH = "v4/settings/scsdk";

    @Headers("Content-Type: application/json")
    @POST(RELATIVE_PATH)
    Call<JsonObject> requestSdkSettings(@Query("appName") String appName, @Query("appVersion") String appVersion, @Query("deviceOs") String deviceOs);
}
