/*
 * Router for the setup-profile screen: openProfileSetup starts the activity whose intent comes
 * from the static ServiceBuilder.profileSetupIntent, using the router's own context.
 */
package app.core;

import android.content.Context;

import app.core.SetupProfileContract.SetupProfileRouter;

public final class ProfileSetupRouterImpl extends BaseRouter implements SetupProfileRouter {
    protected final ServiceBuilder serviceBuilder;

    public ProfileSetupRouterImpl(Context context, ServiceBuilder serviceBuilder) {
        super(context);
        this.serviceBuilder = serviceBuilder;
    }

    @Override
    public final void openProfileSetup() {
        this.mContext.startActivity(ServiceBuilder.profileSetupIntent(this.mContext));
    }
}
