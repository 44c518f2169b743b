/*
 * Adapts a Status callback to a result holder: each onStatus call stores the received Status in
 * the holder given at construction.
 */
package app.core;

import com.google.android.gms.common.api.Status;

/**
 * Hands each received Status to the result holder, unchanged.
 */
public final class StatusHolderCallback extends StatusCallback.StatusCallbackStub {

    private final ApiResults.ResultHolder<Status> resultHolder;

    public StatusHolderCallback(ApiResults.ResultHolder<Status> resultHolder) {
        this.resultHolder = resultHolder;
    }

    @Override
    public final void onStatus(Status status) {
        // The status code is not checked, so failures are stored just like successes.
        resultHolder.setResult(status);
    }
}
