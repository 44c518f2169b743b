/*
 * Router for the soft error screen that only passes its context to the base router.
 */
package app.core;

import android.content.Context;

import app.core.SoftErrorContracts.SoftErrorRouter;

public final class SoftErrorRouterImpl extends BaseRouter implements SoftErrorRouter {
    public SoftErrorRouterImpl(Context context) {
        super(context);
    }
}
