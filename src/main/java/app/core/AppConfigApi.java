/*
 * Declares two Retrofit GET calls, each emitting one parsed response as an RxJava Single; the
 * method arguments are sent as URL query parameters.
 */
package app.core;

import com.meldalio.oneapp.core.data.entity.AppUpdateInfo;

import io.reactivex.Single;
import retrofit2.http.GET;
import retrofit2.http.Query;

/**
 * The backend's app endpoints read at start.
 */
public interface AppConfigApi {

    @GET("appConfig")
    Single<AppConfigResponse> getAppConfig(@Query("lang") String language, @Query("version") String version);

    @GET("appUpdateInfo")
    Single<AppUpdateInfo> getAppUpdate(@Query("lang") String language, @Query("os") String os);
}
