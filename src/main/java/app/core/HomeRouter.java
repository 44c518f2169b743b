/*
 * Routes home by starting, as one back stack, the intents held by the composer of the shared
 * NetworkErrorComposerFactory instance.
 */
package app.core;

import android.content.Context;

public final class HomeRouter extends BaseRouter implements BackNavigationContracts.NavigationRouter {

    public HomeRouter(Context context) {
        super(context);
    }

    @Override
    public final void navigateHome() {
        mContext.startActivities(NetworkErrorComposerFactory.getInstance().composer.getIntents());
    }

}
