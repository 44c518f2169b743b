/*
 * Router for the call-me-back screen that only keeps the service builder it is given and declares
 * no methods of its own.
 */
package app.core;

import android.content.Context;

public final class CallMeBackRouterImpl extends BaseRouter implements CallMeBackContract.CallMeBackRouter {

    protected ServiceBuilder navigator;

    public CallMeBackRouterImpl(Context context, ServiceBuilder navigator) {
        super(context);
        this.navigator = navigator;
    }
}
