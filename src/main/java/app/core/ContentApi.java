/*
 * Retrofit interface for plain string exchanges: a form POST and a GET, each sent to a full URL
 * given per call and each returning an Observable of ApiResponse with a String body.
 */
package app.core;

import retrofit2.http.POST;
import retrofit2.http.GET;
import retrofit2.http.Body;
import retrofit2.http.Header;
import retrofit2.http.Url;
import retrofit2.http.Headers;
import io.reactivex.Observable;

@Api
public interface ContentApi {

    /**
     * Turns off caching and marks the body as URL-encoded form data, so postData is expected to be
     * already encoded, as in a=1&b=2.
     */
    @Headers(
            value = {
                    "Cache-Control: no-cache",
                    "Content-Type: application/x-www-form-urlencoded"
            }
    )
    @POST
    Observable<ApiResponse<String>> postForm(@Url String url,
                                                @Header(value = "User-Agent") String userAgent,
                                                @Body String postData);

    @GET
    Observable<ApiResponse<String>> fetchPage(@Url String url);
}
