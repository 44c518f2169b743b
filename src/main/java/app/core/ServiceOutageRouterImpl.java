/*
 * Routes the outage screen's details action. It starts the activity from the intent that
 * HomeBuilder's createScreenIntent builds for the router's context.
 */
package app.core;

import android.content.Context;

public final class ServiceOutageRouterImpl extends BaseRouter implements ServiceOutageContract.ServiceOutageRouter {
    private final HomeBuilder intentFactory;

    public ServiceOutageRouterImpl(Context context, HomeBuilder intentFactory) {
        super(context);
        this.intentFactory = intentFactory;
    }

    @Override
    public final void onOpenDetails() {
        this.mContext.startActivity(this.intentFactory.createScreenIntent(this.mContext));
    }
}
