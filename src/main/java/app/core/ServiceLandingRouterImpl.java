/*
 * Router that supplies the landing fragment from ServiceBuilder's static
 * createServiceListFragment. It opens the next screen by starting the activity intent that
 * HomeBuilder builds for the router's Context.
 */
package app.core;

import android.content.Context;

import app.core.ServiceLandingContract.ServiceLandingRouter;

public final class ServiceLandingRouterImpl extends BaseRouter implements ServiceLandingRouter {

    private final ServiceBuilder serviceBuilder;
    private final HomeBuilder intentFactory;

    public ServiceLandingRouterImpl(Context context, ServiceBuilder serviceBuilder, HomeBuilder intentFactory) {
        super(context);
        this.serviceBuilder = serviceBuilder;
        this.intentFactory = intentFactory;
    }

    @Override
    public BaseHomeFragment getFragment() {
        return ServiceBuilder.createServiceListFragment();
    }

    @Override
    public void openScreen() {
        mContext.startActivity(intentFactory.buildIntent(mContext));
    }
}
