/*
 * Completes a task from a Google Play services Status. A status code of zero or below sets the
 * result, and any positive code sets an ApiException that wraps the status.
 */
package app.core;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.Status;

public final class StatusTaskHelper {

    public static <TResult> void completeTask(Status status, TResult result, TaskCompletionSource<TResult> source) {

        if (status.getStatusCode() <= 0) {
            source.task.setResult(result);
        } else {
            source.task.setException(new ApiException(status));
        }

    }

    public static void completeVoidTask(Status status, TaskCompletionSource<Void> source) {
        if (status.getStatusCode() <= 0) {
            // A Void task carries no value, so success completes it with null.
            source.task.setResult(null);
        } else {
            source.task.setException(new ApiException(status));
        }
    }

}
