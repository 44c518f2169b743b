package app.core;

import retrofit2.HttpException;

/**
 * How the sign-in screens read a failed backend call.
 */
public final class AuthErrors {

    private AuthErrors() {
    }

    /** True when the backend refused the request itself (HTTP 4xx), not when it could not be reached. */
    public static boolean isRefusal(Throwable error) {
        return error instanceof HttpException && ((HttpException) error).code() >= 400 && ((HttpException) error).code() < 500;
    }
}
