/*
 * ErrorMatcher that matches only DisconnectBundleException and its subclasses; null never matches,
 * since instanceof is false for null.
 */
package app.core;

import com.meldalio.oneapp.service.utils.DisconnectBundleException;

/**
 * An error filter which accepts disconnect bundle errors.
 */
final class DisconnectBundleErrorFilter implements ErrorMatcher {

    /**
     * Shared instance, passed as the filter by DisconnectBundleErrorHandler's constructor.
     */
    public static final DisconnectBundleErrorFilter INSTANCE = new DisconnectBundleErrorFilter();

    public DisconnectBundleErrorFilter() {
    }

    @Override
    public boolean matches(Throwable throwable) {
        return throwable instanceof DisconnectBundleException;
    }

}
