package app.core

import io.reactivex.Observable
import com.meldalio.oneapp.inflight.data.entity.WisprLoginRequest
import okhttp3.MediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody

/**
 * The in-flight service's HTTP calls on a flight's Wi-Fi: plain checks of a URL, and the WISPr
 * login at the portal's login URL. Redirects are not followed: a captive portal's redirect
 * carries its WISPr message.
 */
class InFlightDataManager(client: OkHttpClient) {

    private val client: OkHttpClient = client.newBuilder().followRedirects(false).followSslRedirects(false).build()

    /** GET of the URL; the answer whatever its code, or an error without one. */
    fun callUrl(url: String?): Observable<ApiResponse<String>> =
        Observable.fromCallable { execute(Request.Builder().url(url!!).get().build()) }

    /** POST of the WISPr login form (version, UserName, Password) to the portal's login URL. */
    fun authenticate(url: String?, username: String?, password: String?): Observable<ApiResponse<String>> =
        Observable.fromCallable {
            val form = RequestBody.create(MediaType.parse("application/x-www-form-urlencoded"),
                WisprLoginRequest("2.0", username ?: "", password ?: "").toString())
            execute(Request.Builder().url(url!!).post(form).build())
        }

    private fun execute(request: Request): ApiResponse<String> {
        client.newCall(request).execute().use { response ->
            val body = response.body()?.string() ?: ""
            return ApiResponse.of(body, response)
        }
    }
}
