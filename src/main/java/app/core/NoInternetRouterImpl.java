/*
 * Router for the no-internet screen that only passes its context to the base router and adds no
 * navigation.
 */
package app.core;

import android.content.Context;

import app.core.NoInternetContracts.NoInternetRouter;

public final class NoInternetRouterImpl extends BaseRouter implements NoInternetRouter {
    public NoInternetRouterImpl(Context context) {
        super(context);
    }
}
