/*
 * Supplies the OkHttpClient for WISPr requests. ApiClient builds a base client from the inherited
 * socketFactory, and this class then derives a copy with the requested redirect behaviour.
 */
package de.meldalio.android.connectivitymanagement.wispr;

import android.content.Context;

import de.meldalio.android.connectivitymanagement.common.ApiClient;

import io.reactivex.Single;

import okhttp3.OkHttpClient;

public class WisprClient extends BaseWisprClient {

    WisprClient(Context context) {
        super(context);
    }

    @Override
    Single<OkHttpClient> createBaseHttpClient(final boolean followRedirects) {
        return new ApiClient(socketFactory, 60000, 1).createWisprClient().map(httpClient -> applyRedirectPolicy(followRedirects, httpClient));
    }

    /**
     * newBuilder copies every other setting of the base client. Both flags are set together, so
     * redirects between HTTP and HTTPS follow the same rule as plain redirects.
     */
    private static OkHttpClient applyRedirectPolicy(final boolean allowRedirects, OkHttpClient httpClient) {
        return httpClient.newBuilder()
                .followRedirects(allowRedirects)
                .followSslRedirects(allowRedirects)
                .build();
    }
}
