/*
 * Declares separate abstract hooks for a failed Status and for a successful result.
 */
package app.core;

import com.google.android.gms.common.api.Status;

public abstract class StatusResultCallback<R extends Result> implements ResultCallback<R> {
    public abstract void onFailure(Status status);

    public abstract void onSuccess(R result);
}
