/*
 * ErrorMatcher that matches only Retrofit HttpException and its subclasses; any other throwable,
 * or null, does not match.
 */
package app.core;

import retrofit2.HttpException;

/**
 * An error filter which accepts HTTP errors.
 */
final class HttpErrorFilter implements ErrorMatcher {

    public static final HttpErrorFilter INSTANCE = new HttpErrorFilter();

    public HttpErrorFilter() {
    }

    @Override
    public boolean matches(Throwable throwable) {
        return throwable instanceof HttpException;
    }

}
