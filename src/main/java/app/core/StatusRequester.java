package app.core;

import com.google.android.gms.common.api.Status;

/**
 * Each call returns a pending call that yields a Play services Status.
 */
public interface StatusRequester {

    /**
     * Requests a status result using the given client.
     */
    PendingCall<Status> requestStatus(ApiClient apiClient);

}
