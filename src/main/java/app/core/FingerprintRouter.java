/*
 * Router for the fingerprint screen; it only passes the Context to BaseRouter.
 */
package app.core;

import android.content.Context;

public final class FingerprintRouter extends BaseRouter implements FingerprintContract.Router {
    public FingerprintRouter(Context context) {
        super(context);
    }
}
