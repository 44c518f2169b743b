package app.core;

import android.content.Context;

/**
 * Router for the profile service list that only hands its context to BaseRouter.
 */
public final class ServiceListRouterImpl extends BaseRouter implements ProfileServiceListContract.ServiceListRouter {
    public ServiceListRouterImpl(Context context) {
        super(context);
    }
}
