/*
 * Adds the cached token as the Authorization header to each outgoing request. If the cached token
 * is missing or expired, or the server answers 403 or 503, it clears the token, gets a new one
 * from the TokenProvider and retries once. If getting the new token fails, the failure is logged
 * and the original request is sent without the header.
 */
package de.meldalio.collect.oneclient.auth;

import static de.meldalio.collect.oneclient.OneClient.ONECLIENT_TAG;

import de.meldalio.collect.core.logging.Logger;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Interceptor automatically adds authorization header.
 */
public class AuthInterceptor implements Interceptor {

    private static final String AUTH_HEADER = "Authorization";
    private static final int HTTP_INVALID_TOKEN = 403;
    private static final int HTTP_INVALID_ISSUER = 503;

    private final TokenProvider mTokenProvider;

    /** Constructor. */
    public AuthInterceptor(TokenProvider tokenProvider) {
        mTokenProvider = tokenProvider;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        // Locking on this instance means only one request at a time reads, clears or refreshes the
        // token.
        synchronized (this) {
            Throwable exception;
            String currentToken = mTokenProvider.getCurrentToken();
            if (!mTokenProvider.isTokenExpired(currentToken)) {
                Response response = authorizeAndProceed(chain, currentToken);
                // Only 403 and 503 trigger a refresh; a 404, for example, is returned unchanged
                // with the old token kept.
                if (response.isSuccessful()
                        || (response.code() != HTTP_INVALID_TOKEN
                        && response.code() != HTTP_INVALID_ISSUER)) {
                    return response;
                }
                // The rejected response is closed before the chain is proceeded a second time.
                response.close();
            }
            mTokenProvider.clearToken();
            try {
                String newToken = mTokenProvider.requestToken();
                return authorizeAndProceed(chain, newToken);
            } catch (TokenRequestException | UserRegistrationException e) {
                exception = e;
            }
            Logger.getLogger(ONECLIENT_TAG)
                    .e(exception.getCause(), "Authorization failed with exception %s", exception);

            // An IOException from the token request is not caught and reaches the caller; only the
            // two token exceptions fall through to this unauthenticated send.
            return chain.proceed(chain.request());
        }
    }

    private Response authorizeAndProceed(Chain chain, String token) throws IOException {
        Request authenticatedRequest = chain.request().newBuilder()
                .header(AUTH_HEADER, token)
                .build();
        return chain.proceed(authenticatedRequest);
    }
}
