/*
 * Short-circuits OkHttp requests whose encoded path ends with "v4/info/message" by returning a
 * synthetic empty-bodied response instead of calling the network. All other requests pass straight
 * through the chain. The supplier is read on every matching request, so a config change applies to
 * the next request, while the roaming flag is fixed when the interceptor is built.
 */
package de.meldalio.android.seamlessconnectivity;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import java.io.IOException;

import com.google.common.base.Supplier;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Protocol;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

public class SuppressionInterceptor implements Interceptor {
    private final Context mContext;
    private final Supplier<Boolean> mSuppressRequestsSupplier;
    /**
     * Captured once in the constructor, so a roaming change needs a new interceptor.
     */
    private final boolean mRoaming;

    SuppressionInterceptor(Context context, Supplier<Boolean> suppressRequestsSupplier, boolean roaming) {
        mContext = context;
        mSuppressRequestsSupplier = suppressRequestsSupplier;
        mRoaming = roaming;
    }

    /**
     * Suppresses the info message request, if suppression is enabled by config
     * or if roaming while connected to a cellular network.
     */
    @Override
    public Response intercept(Chain chain) throws IOException {
        // Path check comes first, so neither suppression condition is evaluated for unrelated
        // requests.
        if (!ignoreRequest(chain.request())) {
            // Config suppression is checked before roaming, so when both apply the caller gets the
            // 200 "suppressed by config" response.
            if (mSuppressRequestsSupplier.get()) {
                return new Response.Builder()
                        .request(chain.request())
                        .code(200)
                        .protocol(Protocol.HTTP_1_1)
                        .message("request suppressed by config")
                        .body(ResponseBody.create(null, ""))
                        .build();
            }

            // Roaming alone is not enough; the active network must also be mobile. The status 900
            // separates this case from the config case's 200.
            if (mRoaming && isCellularConnected()) {
                return new Response.Builder()
                        .request(chain.request())
                        .code(900)
                        .protocol(Protocol.HTTP_1_1)
                        .message("request suppressed by roaming")
                        .body(ResponseBody.create(null, ""))
                        .build();
            }
        }

        // Reached for every non-matching path, and for the info request when neither condition
        // holds.
        return chain.proceed(chain.request());
    }

    private boolean ignoreRequest(Request request) {
        // only the info message request is subject to suppression
        HttpUrl url = request.url();
        // Matches on suffix only: "/api/v4/info/message" is suppressible, but "/v4/info/message/"
        // with a trailing slash is not. The query string is not part of the encoded path.
        return !url.encodedPath().endsWith("v4/info/message");
    }

    private boolean isCellularConnected() {
        ConnectivityManager connectivityManager = (ConnectivityManager) mContext.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        // With no active network the result is false, so roaming suppression never triggers while
        // offline; Wi-Fi also yields false.
        return (activeNetworkInfo != null &&
                activeNetworkInfo.getType() == ConnectivityManager.TYPE_MOBILE);
    }
}
