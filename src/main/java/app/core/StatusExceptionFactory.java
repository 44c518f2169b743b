/*
 * Implements PendingResultUtil.StatusConverter by turning a Status into an ApiException through
 * ApiExceptionUtil.fromStatus.
 */
package app.core;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.Status;

final class StatusExceptionFactory implements PendingResultUtil.StatusConverter {

    public StatusExceptionFactory() {
    }

    @Override
    public ApiException convert(final Status status) {
        return ApiExceptionUtil.fromStatus(status);
    }
}
