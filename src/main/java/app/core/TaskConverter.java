/*
 * Adapts a PendingResult into a Task by attaching a status listener that carries a completion
 * source, the caller's result mapper and one shared StatusExceptionFactory.
 */
package app.core;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.Status;

public final class TaskConverter {
    private static final ApiExceptionMapper exceptionMapper =  new StatusExceptionFactory();

    /**
     * Converts a {@link PendingResult} to a {@link Task}.
     */
    public static <R extends Result, T> Task<T> toTask(PendingResult<R> pendingResult,
                                                       ResultMapper<R, T> resultMapper) {
        TaskCompletionSource<T> taskSource = new TaskCompletionSource<>();
        pendingResult.addStatusListener(new TaskStatusListener(
            pendingResult,
            taskSource,
            resultMapper,
            exceptionMapper
        ));
        // The task is returned at once, before any status arrives. It can complete only through
        // the listener registered above, which holds taskSource.
        return taskSource.task;
    }

    public interface ResultMapper<R extends Result, T> {
        T map(R result);
    }

    public interface ApiExceptionMapper {
        ApiException toApiException(Status status);
    }
}
