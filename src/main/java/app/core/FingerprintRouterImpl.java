/*
 * Router for the fingerprint card; it adds only the FingerprintRouter type to BaseRouter.
 */
package app.core;

import android.content.Context;

import app.core.BaseScreenLockCardContract.FingerprintRouter;

public class FingerprintRouterImpl extends BaseRouter implements FingerprintRouter {
    public FingerprintRouterImpl(Context context) {
        super(context);
    }
}
