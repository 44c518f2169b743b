/*
 * Router whose overview navigation starts, as one stack of activities, all the intents held by the
 * composer of the shared NetworkErrorComposerFactory instance.
 */
package app.core;

import android.content.Context;

import app.core.ErrorContracts.ErrorRouter;

public final class OverviewRouter extends BaseRouter implements ErrorRouter {
    public OverviewRouter(Context context) {
        super(context);
    }

    @Override
    public final void navigateToOverview() {
        this.mContext.startActivities(NetworkErrorComposerFactory.getInstance().composer.getIntents());
    }
}
