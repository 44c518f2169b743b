/*
 * Turns a failed API connection into an INTERNAL_ERROR status on the pending result holder given
 * at construction. The same status is set whatever the ConnectionResult contains.
 */
package app.core;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.Status;

final class ApiFailureListener implements ApiConnection.OnFailureListener {
    private final StatusResultHolder pendingResult;

    ApiFailureListener(Owner callback, StatusResultHolder pendingResult) {
        this.pendingResult = pendingResult;
    }

    @Override
    public final void onConnectionFailed(ConnectionResult connectionResult) {
        pendingResult.setResult(new Status(CommonStatusCodes.INTERNAL_ERROR));
    }
}
