/*
 * Runs an executor and routes its outcome to a task completion source. Failures during execute
 * become exceptions set on the task, while feature queries and completion are handed on to the
 * executor or to the completion object.
 */
package app.core;

import android.os.DeadObjectException;
import android.os.RemoteException;

import com.google.android.gms.common.Feature;
import com.google.android.gms.common.api.Status;

public final class TaskApiCall<ResultT> extends ApiCall {
    private final TaskCompletionSource<ResultT> taskSource;
    private final ApiExecutor<ApiClient, ResultT> executor;
    private final ErrorMapper errorMapper;

    public TaskApiCall(int type, ApiExecutor<ApiClient, ResultT> executor, TaskCompletionSource<ResultT> taskSource, ErrorMapper errorMapper) {
        super(type);
        this.taskSource = taskSource;
        this.executor = executor;
        this.errorMapper = errorMapper;
        // Type 2 calls may not ask for missing features to be resolved automatically. That
        // combination is rejected at construction with IllegalArgumentException, so it is never
        // executed.
        if (type == 2 && executor.shouldAutoResolveMissingFeatures()) {
            throw new IllegalArgumentException("Best-effort write calls cannot pass methods that should auto-resolve missing features.");
        }
    }

    @Override
    public final void execute(ApiRequest<?> apiRequest) throws DeadObjectException {
        try {
            this.executor.doExecute(apiRequest.getClient(), this.taskSource);
        } catch (DeadObjectException e) {
            throw e;
        } catch (RemoteException e2) {
            // Any other remote error is first turned into a Status, which failWithStatus then maps
            // to an exception through the error mapper.
            failWithStatus(ApiErrors.toStatus(e2));
        } catch (RuntimeException e3) {
            // A runtime error from the executor fails the task with that same exception.
            failWithException(e3);
        }
    }

    @Override
    public final void failWithStatus(Status status) {
        this.taskSource.setException(this.errorMapper.getException(status));
    }

    @Override
    public final void failWithException(Exception exception) {
        this.taskSource.setException(exception);
    }

    @Override
    public final void notifyCompletion(ApiCompletion apiCompletion, boolean z) {
        // The flag is passed unchanged to the completion object together with the task source.
        apiCompletion.complete(this.taskSource, z);
    }

    @Override
    public final Feature[] getRequiredFeatures(ApiRequest<?> apiRequest) {
        // The required features come from the executor, and the request is not consulted.
        return this.executor.getRequiredFeatures();
    }

    @Override
    public final boolean autoResolveMissingFeatures(ApiRequest<?> apiRequest) {
        return this.executor.shouldAutoResolveMissingFeatures();
    }
}
